/*
 * Image view whose background and image tints are set from single color Ints. The background tint
 * uses the given color when the view is enabled and the neutral_2 resource color when it is
 * disabled, while the image tint applies one color to every state.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.zalrelin.messenger.R
import androidx.core.content.ContextCompat

class DynamicTintImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * ColorStateList picks the first entry that matches, and createTintList pairs its colors with
     * these entries by index, so the enabled color must stay first.
     */
    private val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled), // enabled
        intArrayOf(-android.R.attr.state_enabled), // disabled
    )

    var backgroundTint: Int = 0
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(this, createTintList(value))
        }

    var imageTint: Int = 0
        set(value) {
            field = value
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(value))
        }

    private fun createTintList(color: Int): ColorStateList {
        val colors = intArrayOf(
            color,
            ContextCompat.getColor(context, R.color.neutral_2)
        )

        return ColorStateList(states, colors)
    }

}
