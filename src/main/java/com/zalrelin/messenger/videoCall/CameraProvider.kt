/*
 * Defines how camera sources map to camera ids and how capturers are created, with a factory that
 * picks an implementation for the device.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context
import com.zalrelin.messenger.videoCall.CameraCapturer2.CameraSource
import com.twilio.video.Camera2Capturer

interface CameraProvider {
    fun getCameraId(cameraSource: CameraSource): String?
    fun getCameraSourceById(cameraId: String): CameraSource?
    fun hasCamera(cameraSource: CameraSource): Boolean
    fun createCamera(cameraId: String): CameraCapturer
    companion object CameraProviderFactory {
        fun createCameraProvider(context: Context): CameraProvider {
            return when {
                // Devices supporting Camera2 get CameraSourceProvider; all others fall back to
                // Camera1CameraProvider.
                Camera2Capturer.isSupported(context) -> CameraSourceProvider(context)
                else -> Camera1CameraProvider(context)
            }
        }
    }

}
