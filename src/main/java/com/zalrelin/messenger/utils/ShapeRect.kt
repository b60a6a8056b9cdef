/*
 * Turns an oval flag, a corner radius and a corner choice into image transformations for either
 * the Coil or the Glide loader. Both apply methods check the oval flag first and return a circle
 * crop, then treat a null or zero radius as no change and hand the builder back untouched. Coil
 * gets a per-corner radius set built in the private holder, while Glide gets a center crop
 * followed by its own corner transformation.
 */
package com.zalrelin.messenger.utils

import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import com.bumptech.glide.RequestBuilder
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as GlideRoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

data class ShapeRect(
    val oval: Boolean? = false,
    val cornerRadius: Int? = 0,
    val cornerType: CornerType? = CornerType.ALL
) {

    fun applyToCoil(builder: ImageRequest.Builder): ImageRequest.Builder {
        if (oval == true) return builder.transformations(CircleCropTransformation())

        val radius = cornerRadius ?: 0
        if (radius == 0) return builder

        // Only the single-corner values and ALL get a radius; a null cornerType or any other
        // CornerType value falls to the else branch and yields four zero radii. For example
        // TOP_RIGHT with radius 12 gives (0, 12, 0, 0).
        val values = when (cornerType) {
            CornerType.TOP_LEFT -> CornerValues(topLeft = radius.toFloat())
            CornerType.TOP_RIGHT -> CornerValues(topRight = radius.toFloat())
            CornerType.BOTTOM_LEFT -> CornerValues(bottomLeft = radius.toFloat())
            CornerType.BOTTOM_RIGHT -> CornerValues(bottomRight = radius.toFloat())
            CornerType.ALL -> CornerValues(
                topLeft = radius.toFloat(),
                topRight = radius.toFloat(),
                bottomLeft = radius.toFloat(),
                bottomRight = radius.toFloat()
            )
            else -> CornerValues()
        }

        return builder.transformations(
            RoundedCornersTransformation(
                values.topLeft,
                values.topRight,
                values.bottomLeft,
                values.bottomRight
            )
        )
    }

    // Holds per-corner radius values
    private data class CornerValues(
        val topLeft: Float = 0f,
        val topRight: Float = 0f,
        val bottomLeft: Float = 0f,
        val bottomRight: Float = 0f
    )

    fun applyToGlide(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        if (oval == true) return builder.apply(RequestOptions.circleCropTransform())

        val radius = cornerRadius ?: 0
        if (radius == 0) return builder

        /**
         * The center crop runs before the rounding, so the corners are cut on the cropped bitmap;
         * the margin is 0 and cornerType is passed through as it is.
         */
        return builder.apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    GlideRoundedCornersTransformation(radius, 0, cornerType)
                )
            )
        )
    }
}
