/*
 * Holds two colours and an orientation, defaulting to bottom-left to top-right, and builds one
 * GradientDrawable per instance.
 */
package com.zalrelin.messenger.utils

import android.graphics.drawable.GradientDrawable

data class Gradient(
    val startColor: Int,
    val endColor: Int,
    val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR
) {
    val drawable = GradientDrawable(
        orientation, intArrayOf(
            startColor,
            endColor
        )
    )
}
