/*
 * Shows a drawable resource, optionally over a gradient and with the corners or clip of a
 * ShapeRect.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import androidx.core.content.ContextCompat

data class ImageRequestSrc(@DrawableRes val src: Int, val rect: ShapeRect? = null, private val gradient: GradientSpec? = null) : ImageRequest() {

    override fun loadInto(imageView: ImageView) {
        // The gradient is set at once, so something shows while Glide loads; the Glide result then
        // replaces it.
        val baseDrawable = gradient?.drawable?.applyCornerStyle(rect)

        if (baseDrawable != null) {
            imageView.setImageDrawable(baseDrawable)
        }

        // A src of 0 means no resource, which leaves only the gradient, if there is one.
        if (src != 0) {
            val requestStyled = Glide.with(MessengerApplication.getInstance())
                .load(src)
            rect?.applyToGlide(requestStyled)
            requestStyled.into(imageView)
        }
    }

    override fun buildCoilRequest(context: Context): coil.request.ImageRequest {
        val gradient = gradient?.drawable
        val drawable = if (src != 0) ContextCompat.getDrawable(context, src) else null
        // Without a resource the placeholder is null, so Coil does not show a gradient on its own.
        val layered = if (drawable != null) {
            drawable.layerOver(gradient)
        } else null
        // The request sets no data, only a shape and a placeholder.
        val requestBuilder = coil.request.ImageRequest.Builder(context)
            .applyShape(rect)
            .placeholder(layered)
        return requestBuilder.build()
    }
}
