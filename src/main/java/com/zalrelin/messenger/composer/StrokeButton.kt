/*
 * Material button whose background tint and stroke color can be set from plain color Ints. Each
 * setter stores the value in its property and applies it as a single-color ColorStateList, so the
 * color is the same in every state.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton

class StrokeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MaterialButton(context, attrs, defStyleAttr) {

    var backgroundTint: Int = 0
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(value))
        }

    var strokeTintColor: Int = 0
        set(value) {
            field = value
            setStrokeColor(ColorStateList.valueOf(value))
        }

}
