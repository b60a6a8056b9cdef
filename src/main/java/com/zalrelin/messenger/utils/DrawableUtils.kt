/*
 * Maps icon file names to drawable resources and shapes images. It applies an optional ShapeRect
 * to a Coil request or a GradientDrawable, and builds Material shape models whose rounded corners
 * are picked by a CornerType. It can also stack an overlay beneath a drawable in a LayerDrawable.
 */
package com.zalrelin.messenger.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.zalrelin.messenger.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType

/**
 * Lookups need the exact key: "icon_triage_alert" has no extension. "avatar_group.png" and
 * "avatar_usergroup.png" resolve to the same drawable.
 */
private val iconResources = hashMapOf(
    "icon_payment.png" to R.drawable.icon_payment,
    "icon_careplan.png" to R.drawable.icon_careplan,
    "icon_visit.png" to R.drawable.icon_visit,
    "icon_profile.png" to R.drawable.icon_profile,
    "icon_file.png" to R.drawable.icon_file,
    "avatar_call.png" to R.drawable.avatar_call,
    "avatar_sms.png" to R.drawable.avatar_sms,
    "avatar_call_sms.png" to R.drawable.avatar_call_sms,
    "avatar_note.png" to R.drawable.avatar_note,
    "avatar_groupconvo.png" to R.drawable.avatar_groupconvo,
    "avatar_group.png" to R.drawable.avatar_usergroup,
    "avatar_usergroup.png" to R.drawable.avatar_usergroup,
    "avatar_email.png" to R.drawable.avatar_email,
    "avatar_fax.png" to R.drawable.avatar_fax,
    "avatar_clinic.png" to R.drawable.avatar_clinic,
    "avatar_secure.png" to R.drawable.avatar_secure,
    "avatar_unknown.png" to R.drawable.avatar_unknown,
    "icon_triage_alert" to R.drawable.triage_alert,
)

/**
 * Applies the optional [shape] to the given coil request builder.
 *
 * The receiver is the source coil request builder.
 * @param shape Optional shape definitions
 * @return The builder returned by the shape, or the receiver if there is none
 */
fun coil.request.ImageRequest.Builder.applyShape(shape: ShapeRect?): coil.request.ImageRequest.Builder =
    resolveRequest(this, shape)

/**
 * Mutates and returns the receiver itself; see applyShapeAndRadius for how the shape is chosen.
 */
fun GradientDrawable.applyCornerStyle(shape: ShapeRect?): Drawable =
    applyShapeAndRadius(this, shape)

/**
 * Copies the given model, sets every corner to `missing`, then sets the corners named by
 * cornerType to `radius`; the 0 is CornerFamily.ROUNDED. Example: TOP with radius 8 and missing 0
 * gives 8 on the top-left and top-right corners and 0 on the bottom ones.
 */
fun buildShapeAppearance(
    cornerType: CornerType?,
    radius: Float,
    missing: Float,
    shapeAppearanceModel: com.google.android.material.shape.ShapeAppearanceModel
): com.google.android.material.shape.ShapeAppearanceModel {
    val builder: com.google.android.material.shape.ShapeAppearanceModel.Builder = shapeAppearanceModel.toBuilder()

    // This baseline is what leaves unnamed corners at `missing`; without it they would keep the
    // source model's values.
    builder.setAllCorners(0, missing)

    when (cornerType) {
        null -> builder.setAllCorners(0, missing)
        CornerType.ALL -> builder.setAllCorners(0, radius)
        CornerType.TOP_LEFT -> builder.setTopLeftCorner(0, radius)
        CornerType.TOP_RIGHT -> builder.setTopRightCorner(0, radius)
        CornerType.BOTTOM_LEFT -> builder.setBottomLeftCorner(0, radius)
        CornerType.BOTTOM_RIGHT -> builder.setBottomRightCorner(0, radius)
        CornerType.TOP -> {
            builder.setTopLeftCorner(0, radius)
            builder.setTopRightCorner(0, radius)
        }
        CornerType.BOTTOM -> {
            builder.setBottomLeftCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        CornerType.LEFT -> {
            builder.setTopLeftCorner(0, radius)
            builder.setBottomLeftCorner(0, radius)
        }
        CornerType.RIGHT -> {
            builder.setTopRightCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        // Each OTHER_ variant rounds every corner except the one it names.
        CornerType.OTHER_TOP_LEFT -> {
            builder.setTopRightCorner(0, radius)
            builder.setBottomLeftCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        CornerType.OTHER_TOP_RIGHT -> {
            builder.setTopLeftCorner(0, radius)
            builder.setBottomLeftCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        CornerType.OTHER_BOTTOM_LEFT -> {
            builder.setTopLeftCorner(0, radius)
            builder.setTopRightCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        CornerType.OTHER_BOTTOM_RIGHT -> {
            builder.setTopLeftCorner(0, radius)
            builder.setTopRightCorner(0, radius)
            builder.setBottomLeftCorner(0, radius)
        }
        // Diagonal variants round the named corner and the one opposite it.
        CornerType.DIAGONAL_FROM_TOP_LEFT -> {
            builder.setTopLeftCorner(0, radius)
            builder.setBottomRightCorner(0, radius)
        }
        CornerType.DIAGONAL_FROM_TOP_RIGHT -> {
            builder.setTopRightCorner(0, radius)
            builder.setBottomLeftCorner(0, radius)
        }
    }

    return builder.build()
}

/**
 * Falls back to the untouched builder when shape is null or applyToCoil yields null.
 */
private fun resolveRequest(request: coil.request.ImageRequest.Builder, shape: ShapeRect?): coil.request.ImageRequest.Builder {
    return shape?.applyToCoil(request) ?: request
}

/**
 * LayerDrawable draws its array in order, so the overlay at index 0 is drawn first, beneath the
 * receiver. A null overlay returns the receiver unwrapped.
 */
fun Drawable.layerOver(overlay: Drawable?): Drawable {
    return if (overlay != null) {
        val layers = arrayOf<Drawable>(overlay, this)
        LayerDrawable(layers)
    } else {
        this
    }
}

/**
 * An oval flag takes precedence and leaves the corner radius untouched. Otherwise the drawable
 * becomes a rectangle whose radius falls back to 0 when shape or cornerRadius is null.
 */
private fun applyShapeAndRadius(drawable: GradientDrawable, shape: ShapeRect?): Drawable {
    return if (shape?.oval == true) {
        drawable.setShape(GradientDrawable.OVAL)
        drawable
    } else {
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.cornerRadius = shape?.cornerRadius?.toFloat() ?: 0f
        drawable
    }
}

/**
 * Returns the shared map itself, not a copy, so changes by a caller affect every later lookup.
 */
fun getIconResources(): HashMap<String, Int> {
    return iconResources
}
