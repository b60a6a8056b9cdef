package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.zalrelin.messenger.R

/**
 * Draws the text over a gradient shape instead of loading an image, so no network request is made.
 */
data class ImageRequestText(
        val text: String,
        val gradient: GradientSpec = GradientSpec(Color.GRAY, Color.GRAY),
        val textSize: Int = -1,
        val font: String = "roboto-bold",
        val rect: ShapeRect? = null,
        val textColor: Int = resolveColor(R.color.surface),
        val context: Context? = null
) : ImageRequest() {

    /**
     * The shape is built once, when the object is constructed, and reused by both loadInto and
     * buildCoilRequest.
     */
    private val shape = xi.a_2.a()
            .d()
            .L(textColor)
            .e()
            .b(textSize.toPx(context).toInt())
            .h(FontUtils.getInstance(context).getTypeface(font))
            .a()
            .let { baseShape ->
                val colors = intArrayOf(gradient.startColor, gradient.endColor)
                // Without a rect the same branch as an oval is taken, so the default shape matches
                // the oval case.
                if (rect == null) {
                    baseShape.f(text, colors)
                } else {
                    when {
                        // An oval wins over a corner radius when both are set; a null or zero
                        // radius falls through to the last branch.
                        rect.oval == true -> baseShape.f(text, colors)
                        (rect.cornerRadius ?: 0) > 0 -> baseShape.c(text, colors, rect.cornerRadius ?: 0)
                        else -> baseShape.g(text, colors)
                    }
                }
            }

    override fun loadInto(imageView: ImageView) {
        imageView.background = shape
    }

    override fun buildCoilRequest(context: Context): com.zalrelin.messenger.utils.ImageRequest {
        return com.zalrelin.messenger.utils.ImageRequest.Builder(context)
            .data(shape)
            .build()
    }
}
