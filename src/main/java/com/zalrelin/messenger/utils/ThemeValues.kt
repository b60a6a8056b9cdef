package com.zalrelin.messenger.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * The colour this context's theme gives [attr]: a colour resource the attribute points at is read
 * through ContextCompat; [fallback] when the theme doesn't set the attribute.
 */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int, @ColorInt fallback: Int = 0): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return fallback
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/**
 * The dimension, in pixels, this context's theme gives [attr], or the [defaultRes] dimension when the
 * theme doesn't set it.
 */
fun Context.getThemeDimension(@AttrRes attr: Int, @DimenRes defaultRes: Int): Float {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(resources.displayMetrics)
    } else {
        resources.getDimension(defaultRes)
    }
}

/** This many density-independent pixels, in pixels of the device's display. */
val Int.dp: Float
    get() = DimensionUtils.dpToPx(this)

/** This many density-independent pixels, in pixels of the device's display. */
fun Int.toPx(): Float = DimensionUtils.dpToPx(this)
