package dimens

import android.content.res.Resources

/**
 * The design system's corner radii, in dp; px() converts with the display's density.
 */
enum class CornerRadius(val dp: Float) {
    DEFAULT(8f);

    fun px(): Float = dp * Resources.getSystem().displayMetrics.density
}
