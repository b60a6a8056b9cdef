package com.zalrelin.messenger.videoCall

import android.app.PictureInPictureParams
import android.util.Rational

/**
 * Describes the aspect ratio, expressed as `width : height`, used for the
 * picture-in-picture window.
 */
class PipAspectRatio {
    /**
     * -1 marks a side as unset. Both sides must be set before a ratio is applied.
     */
    private var aspectWidth = -1
    private var aspectHeight = -1

    /**
     * Sets the picture-in-picture aspect ratio.
     *
     * @param width width of the aspect ratio
     * @param height height of the aspect ratio
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Values are stored as given without checks. Android rejects ratios that are too extreme
        // or have a zero side when the params are applied, not here.
        aspectWidth = width
        aspectHeight = height
    }

    /**
     * Returns picture-in-picture params carrying the aspect ratio, if one was set.
     */
    fun toPictureInPictureParams(): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
        // If either side is still -1, the builder is left without a ratio, and the system's
        // default picture-in-picture shape is used.
        if (aspectWidth != -1 && aspectHeight != -1) {
            // Rational keeps the exact ratio, for example 16 and 9 give 16/9, roughly 1.78.
            builder.setAspectRatio(Rational(aspectWidth, aspectHeight))
        }
        return builder.build()
    }
}
