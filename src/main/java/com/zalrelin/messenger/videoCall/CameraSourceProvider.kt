/*
 * Finds the usable front- and back-facing Camera2 devices once, when the object is built, and
 * answers lookups between camera sources and device ids. The init block walks the enumerator's
 * device names and skips any device that isUsableCamera rejects. Each remaining device is recorded
 * in two maps, one for each lookup direction. createCamera wraps a given id in a
 * TwilioCameraCapturer, and the id is not checked against these maps.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import com.zalrelin.messenger.videoCall.CameraCapturer2.CameraSource
import com.twilio.video.Camera2Capturer
import java.util.EnumMap
import tvi.webrtc.Camera2Enumerator

/** Return a [CameraCapturer] impl based on a specific camera source. */
class CameraSourceProvider(private val context: Context) : CameraProvider {

    /**
     * If several usable devices face the same way, the last one enumerated wins here, while
     * cameraIdToSource keeps all of them.
     */
    private val sourceToCameraId = EnumMap<CameraSource, String>(CameraSource::class.java)
    private val cameraIdToSource = HashMap<String, CameraSource>()

    /**
     * This is declared before the init block so that the lazy delegate exists when init calls
     * isUsableCamera.
     */
    private val cameraManager by lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    init {
        val enumerator = Camera2Enumerator(context)
        for (deviceName in enumerator.deviceNames) {
            if (isUsableCamera(deviceName)) {
                if (enumerator.isFrontFacing(deviceName)) {
                    val source = CameraSource.FRONT_CAMERA
                    sourceToCameraId[source] = deviceName
                    cameraIdToSource[deviceName] = source
                }
                if (enumerator.isBackFacing(deviceName)) {
                    val source = CameraSource.BACK_CAMERA
                    sourceToCameraId[source] = deviceName
                    cameraIdToSource[deviceName] = source
                }
            }
        }
    }

    // usable when the camera supports PRIVATE output and is not a mono or NIR sensor
    private fun isUsableCamera(cameraId: String): Boolean {
        // If the characteristics cannot be read, for example because of an unknown id or a camera
        // access error, the device is treated as unusable and left out of both maps.
        val characteristics = try {
            cameraManager.getCameraCharacteristics(cameraId)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        val map: StreamConfigurationMap? = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
        // A device with no stream configuration map counts as not supporting PRIVATE output.
        val isSupported = map?.isOutputSupportedFor(ImageFormat.PRIVATE) ?: false
        val colorFilter = characteristics[CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT]
        // The MONO and NIR check only runs on API 29 or higher, so on older versions a device is
        // judged on PRIVATE support alone.
        val isBroken =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    colorFilter !== null &&
                    (colorFilter == CameraMetadata.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_MONO ||
                            colorFilter == CameraMetadata.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_NIR)
        return isSupported && !isBroken
    }

    override fun createCamera(cameraId: String): CameraCapturer =
        TwilioCameraCapturer(context, cameraId, object : Camera2Capturer.Listener {
            // Capturer errors and events are ignored, so failures do not reach this provider.
            override fun onError(camera2CapturerException: Camera2Capturer.Exception) {}
            override fun onFirstFrameAvailable() {}
            override fun onCameraSwitched(newCameraId: String) {}
        })

    /**
     * This is true only when a usable device with that facing was found during construction.
     */
    override fun hasCamera(source: CameraSource): Boolean = getCameraId(source) !== null

    override fun getCameraSourceById(cameraId: String): CameraSource? = cameraIdToSource[cameraId]

    override fun getCameraId(source: CameraSource) = sourceToCameraId[source]
}
