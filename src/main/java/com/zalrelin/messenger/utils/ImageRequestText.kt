/*
 * Draws uppercased text on a gradient-filled shape and serves it as an image, either set as a view
 * background or passed to Coil as data. The drawable is built once, during construction, so a
 * different look needs a new instance.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import app.drawable.TextDrawable
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.Gradient as GradientSpec

data class ImageRequestText(
        val text: String,
        val gradient: GradientSpec = GradientSpec(Color.GRAY, Color.GRAY),
        val textSize: Int = -1,
        val font: String = "roboto-bold",
        val rect: ShapeRect? = null,
        val textColor: Int = MessengerApplication.getColorCompat(R.color.surface),
        val context: Context? = null
) : ImageRequest() {

    /**
     * Not a constructor parameter, so equals and hashCode ignore it, and copy builds a fresh
     * drawable. The typeface comes from the given context, or from the application when there is
     * none.
     */
    private val shape = TextDrawable.builder()
            .beginConfig()
            .setTextColor(textColor)
            .toUpperCase()
            .setFontSize(DimensionUtils.dpToPx(textSize).toInt())
            .setFont(FontUtils.getInstance(context ?: MessengerApplication.getInstance()).getTypeface(font))
            .beginShape()
            .let { baseShape ->
                val colors = intArrayOf(gradient.startColor, gradient.endColor)
                if (rect == null) {
                    baseShape.buildOval(text, colors)
                } else {
                    // Oval wins over corner radius. A null or non-positive cornerRadius gives a
                    // plain rectangle, so radius 8 gives a rounded rect and 0 a square one.
                    when {
                        rect.oval == true -> baseShape.buildOval(text, colors)
                        (rect.cornerRadius ?: 0) > 0 -> baseShape.buildRoundRect(text, colors, rect.cornerRadius ?: 0)
                        else -> baseShape.buildRect(text, colors)
                    }
                }
            }

    override fun loadInto(imageView: ImageView) {
        imageView.background = shape
    }

    override fun buildCoilRequest(context: Context): coil.request.ImageRequest {
        return coil.request.ImageRequest.Builder(context)
            .data(shape)
            .build()
    }
}
