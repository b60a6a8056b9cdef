/*
 * Describes one image to show, from a url, a drawable resource or rendered text, and hands it
 * either to Glide through loadInto or to Coil as a model for Compose. The companion factories pick
 * the concrete subtype and its shape, and they turn dp radii into pixels. Subclasses build the
 * Coil request, which rememberCoilModel builds once and keeps.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.Gradient as GradientSpec

sealed class ImageRequest {

    protected abstract fun buildCoilRequest(context: Context): Any?

    @Composable
    fun rememberCoilModel(): Any? {
        val context = LocalContext.current
        // remember has no keys, so the model from the first composition is kept even if this
        // method is later called on another request or with another context at the same call site.
        val request by remember { mutableStateOf(buildCoilRequest(context)) }
        return request
    }

    abstract fun loadInto(imageView: ImageView)

    companion object {

        fun fromUrl(url: String): ImageRequest {
            // Plain url requests from this factory are clipped to an oval.
            return ImageRequestUrl(url, ShapeRect(oval = true))
        }

        fun fromUrlRounded(url: String, cornerRadius: Int): ImageRequest {
            return ImageRequestUrl(url, ShapeRect(cornerRadius = DimensionUtils.dpToPx(cornerRadius).toInt()))
        }

        /** A url request with corners rounded by [cornerRadius] dp; a null url loads no image. */
        fun create(url: String?, cornerRadius: Int): ImageRequest = fromUrlRounded(url.orEmpty(), cornerRadius)

        /**
         * [request] pointed at [url] with [cornerRadius] dp corners, keeping its other settings. Requests are
         * immutable, so this returns a new one, which the caller binds in place of [request].
         */
        fun update(request: ImageRequest, url: String?, cornerRadius: Int): ImageRequest =
            (request as? ImageRequestUrl)?.copy(url = url.orEmpty(), rect = ShapeRect(cornerRadius = DimensionUtils.dpToPx(cornerRadius).toInt()))
                ?: create(url, cornerRadius)

        fun fromUrlPlain(url: String): ImageRequest {
            return ImageRequestUrl(url)
        }

        fun fromResource(@DrawableRes resourceId: Int): ImageRequest {
            return ImageRequestSrc(resourceId)
        }

        @JvmOverloads
        fun fromText(text: String, @ColorRes backgroundColor: Int, textSize: Int = -1, @ColorInt textColor: Int = MessengerApplication.getColorCompat(R.color.surface)): ImageRequest {
            // A text image gets a flat background because the same color is used at both ends of
            // the gradient; a textSize of -1 is passed through unchanged.
            return ImageRequestText(text, GradientSpec(backgroundColor, backgroundColor), textSize, "roboto-medium", textColor = textColor)
        }
    }
}
