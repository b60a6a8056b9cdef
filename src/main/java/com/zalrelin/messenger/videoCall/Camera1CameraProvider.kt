/*
 * Finds the front and back cameras through Camera1Enumerator's device names and creates Twilio's
 * old-API capturer for a chosen id. getCameraId and hasCamera share the same facing lookup.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context
import com.zalrelin.messenger.videoCall.CameraCapturer2.CameraSource
import tvi.webrtc.Camera1Enumerator

/** The cameras of a device without camera2 support, through the old camera API. */
class Camera1CameraProvider(private val context: Context) : CameraProvider {

    private val enumerator = Camera1Enumerator()

    /**
     * The first listed device facing the asked way wins. Null means the device has no such camera.
     */
    override fun getCameraId(cameraSource: CameraSource): String? =
        enumerator.deviceNames.firstOrNull {
            if (cameraSource == CameraSource.FRONT_CAMERA) enumerator.isFrontFacing(it) else enumerator.isBackFacing(it)
        }

    override fun getCameraSourceById(cameraId: String): CameraSource? = when {
        // Front is tested before back, so a name reported as both maps to the front camera.
        enumerator.isFrontFacing(cameraId) -> CameraSource.FRONT_CAMERA
        enumerator.isBackFacing(cameraId) -> CameraSource.BACK_CAMERA
        else -> null
    }

    override fun hasCamera(cameraSource: CameraSource): Boolean = getCameraId(cameraSource) != null

    /**
     * The id is passed on unchecked; nothing here confirms the enumerator lists it.
     */
    override fun createCamera(cameraId: String): CameraCapturer = Camera1Capturer(context, cameraId)

    /** Twilio's old-API capturer as a [CameraCapturer]. */
    private class Camera1Capturer(context: Context, cameraId: String) :
        com.twilio.video.CameraCapturer(context, cameraId), CameraCapturer
}
