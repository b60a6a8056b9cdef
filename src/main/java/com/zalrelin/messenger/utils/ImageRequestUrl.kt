/*
 * Shows an image from a network url, a content URI or a bundled icon, over an optional gradient
 * and clipped to an optional shape. loadInto uses Glide and reports completion through loading.
 * buildCoilRequest builds the Coil request without a network fetch step of its own. A url whose
 * last path segment names a known icon is shown from resources instead of being fetched.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.utils.Gradient as GradientSpec

data class ImageRequestUrl(
    val url: String,
    val rect: ShapeRect? = null,
    val gradient: GradientSpec? = null,
    val error: Int = 0
) : ImageRequest() {

    /**
     * Starts true and turns false when Glide reports success or failure; postValue lets that
     * happen from any thread.
     */
    val loading = MutableLiveData(true)

    override fun loadInto(imageView: ImageView) {
        gradient?.drawable?.applyCornerStyle(rect)?.also {
            imageView.background = it
        }

        // With an empty url, only the gradient background is set.
        if (url.isEmpty()) {
            return
        }

        iconRes?.let { icon ->
            imageView.setImageResource(icon)
            return
        }

        // Content URIs and anything that is not http(s) go through Uri.parse; network urls are
        // wrapped in GlideUrl so the API headers go along.
        val request =
            if (url.isContentUri() || !url.isUrl()) {
                Glide.with(MessengerApplication.getInstance()).load(Uri.parse(url))
            } else {
                Glide.with(MessengerApplication.getInstance()).load(
                    com.bumptech.glide.load.model.GlideUrl(
                        url,
                        Api.getGlideHeaders()
                    )
                )
            }
        // Both callbacks return false, so Glide still handles the result or error in the view;
        // they only clear loading.
        val listener = object : com.bumptech.glide.request.RequestListener<Drawable> {
            override fun onLoadFailed(
                e: com.bumptech.glide.load.engine.GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Drawable>,
                isFirstResource: Boolean
            ) = false.also {
                loading.postValue(false)
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<Drawable>,
                dataSource: com.bumptech.glide.load.DataSource,
                isFirstResource: Boolean
            ) = false.also {
                loading.postValue(false)
            }
        }
        val requestWithListener = request.listener(listener)
        // Shape options go on before into, which starts the request.
        rect?.applyToGlide(requestWithListener)
        requestWithListener.into(imageView)
    }

    override fun buildCoilRequest(context: Context): coil.request.ImageRequest {
        val icon = iconRes?.let { androidx.core.content.ContextCompat.getDrawable(context, it) }
        val gradientDrawable = gradient?.drawable
        // An icon is layered over the gradient. With no icon, an empty url gives the gradient
        // alone as data; otherwise the parsed url is used.
        val fallback = when {
            icon != null -> icon.layerOver(gradientDrawable)
            else -> null
        }

        return coil.request.ImageRequest.Builder(context).let { req ->
            when {
                fallback != null -> req
                    .applyShape(rect)
                    .data(fallback)
                    .build()

                url.isEmpty() -> req
                    .applyShape(rect)
                    .data(gradientDrawable)
                    .build()

                else -> req
                    .applyShape(rect)
                    .data(Uri.parse(url))
                    .build()
            }
        }
    }

    // Icon resource looked up by the last path segment of the url, ignoring a trailing slash.
    val iconRes: Int? = if (url.isNotEmpty()) {
        // For "icons/chat/", the trailing slash becomes the end and start moves to the slash
        // before it, giving "chat". "icons/chat" also gives "chat", and a url with no slash is the
        // key as it stands.
        var start = url.lastIndexOf("/")
        val item = if (start != -1) {
            var end = url.length
            if (start == url.length - 1) {
                end = start
                start = url.lastIndexOf("/", start - 1)
            }
            url.substring(start + 1, end)
        } else {
            url
        }
        // A name missing from the table gives null, and the image is loaded from the url as usual.
        getIconResources()[item]
    } else {
        null
    }
}

/** An http(s) address Glide can fetch as is. */
private fun String.isUrl(): Boolean = android.webkit.URLUtil.isNetworkUrl(this)

/** A content:// address from a content provider (a picked photo or file). */
private fun String.isContentUri(): Boolean = startsWith(android.content.ContentResolver.SCHEME_CONTENT + "://")
