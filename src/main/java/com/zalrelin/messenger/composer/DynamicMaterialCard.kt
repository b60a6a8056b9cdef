/*
 * Card view that remembers the last foreground color passed to setCardForegroundColorValue, so
 * getCardForegroundColorValue can return it as a plain Int; it reads 0 until that setter runs.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class DynamicMaterialCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MaterialCardView(context, attrs, defStyleAttr) {

    private var cardForegroundColor : Int = 0

    fun setCardForegroundColorValue(color: Int) {
        cardForegroundColor = color
        setCardForegroundColor(ColorStateList.valueOf(color))
    }

    fun getCardForegroundColorValue() :Int {
        return cardForegroundColor
    }
}
