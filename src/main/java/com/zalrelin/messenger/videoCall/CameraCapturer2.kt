/*
 * Wraps a camera capturer built through a CameraProvider so it can act as a Twilio VideoCapturer,
 * and adds front/back switching. The provider maps camera sources to ids and back, and creates the
 * capturer once at construction. The VideoCapturer methods all pass straight through to that
 * capturer.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.twilio.video.VideoCapturer
import tvi.webrtc.CapturerObserver
import tvi.webrtc.SurfaceTextureHelper

class CameraCapturer2(cameraSource: CameraSource, private val cameraProvider: CameraProvider) : VideoCapturer {

    enum class CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    /**
     * Throws IllegalStateException during construction when the provider has no id for the
     * requested source.
     */
    private val capturer: CameraCapturer = cameraProvider.getCameraId(cameraSource)?.let {
        cameraProvider.createCamera(it)
    } ?: error("Camera source not found: $cameraSource")

    fun getCameraSource(): CameraSource? = cameraProvider.getCameraSourceById(capturer.cameraId)

    fun switchCamera() {
        val currentCameraSource = getCameraSource()
        // Any result other than FRONT_CAMERA switches to the front camera, including null when the
        // provider cannot map the current id.
        val cameraSourceToSwitch =
            if (currentCameraSource == CameraSource.FRONT_CAMERA) CameraSource.BACK_CAMERA else CameraSource.FRONT_CAMERA
        // If the target source has no id, the call does nothing; an exception from the switch is
        // logged and not rethrown.
        cameraProvider.getCameraId(cameraSourceToSwitch)?.also {
            try {
                capturer.switchCamera(it)
            } catch (e: Exception) {
                Bugsnag.leaveBreadcrumb("Camera switch failed", mapOf("exception" to e.stackTraceToString()), BreadcrumbType.LOG)
                timber.log.Timber.d(e)
            }
        }
    }

    override fun isScreencast(): Boolean = capturer.isScreencast
    override fun initialize(surfaceTextureHelper: SurfaceTextureHelper,
                            context: Context,
                            capturerObserver: CapturerObserver) =
        capturer.initialize(surfaceTextureHelper, context, capturerObserver)

    override fun startCapture(width: Int, height: Int, fps: Int) = capturer.startCapture(width, height, fps)
    override fun stopCapture() = capturer.stopCapture()
    override fun dispose() = capturer.dispose()
}
