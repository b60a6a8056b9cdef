/*
 * Selects the platform communication device that matches a chosen audio route on Android 12 (API
 * 31) and later, using AudioManager's communication-device API. setActiveRoute runs the parent's
 * logic first, then looks for an available device of a matching type and selects it unless it is
 * already active. stopDeviceMonitoring clears that selection after the parent stops.
 */
package com.zalrelin.messenger.videoCall

import android.annotation.TargetApi
import android.content.Context
import android.media.AudioDeviceInfo
import android.os.Build
import timber.log.Timber

@TargetApi(Build.VERSION_CODES.S)
class AudioFocusHelperApi31(context: Context, callMode: AudioFocusHelper.CallMode) :
    AudioFocusRequestHelper(context, callMode) {

    override fun setActiveRoute(firstSink: AudioRoute) {
        super.setActiveRoute(firstSink)

        val targetDeviceTypes = when (firstSink) {
            AudioRoute.BLUETOOTH -> listOf(
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                AudioDeviceInfo.TYPE_BLE_SPEAKER,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            )
            AudioRoute.HEADSET -> listOf(
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_HEARING_AID,
            )
            AudioRoute.SPEAKER -> listOf(
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE,
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
            )

            AudioRoute.EARPIECE -> listOf(
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
            )
        }

        // The first device in availableCommunicationDevices order whose type is in the list wins,
        // not the first type listed: if an A2DP device comes before an SCO one, A2DP is chosen.
        val device = audioManager
            .availableCommunicationDevices
            .firstOrNull { it.type in targetDeviceTypes }

        // With no matching device, e.g. BLUETOOTH chosen while none is connected, the current
        // communication device is left as it is.
        if (device == null) return

        val activeRoute = audioManager.communicationDevice

        if (activeRoute != null && activeRoute.id == device.id) {
            Timber.d(">>>>Audio selectSink: already selected AudioDeviceType ${device.type}")
        } else {
            audioManager.setCommunicationDevice(device)
        }
    }

    override fun stopDeviceMonitoring() {
        super.stopDeviceMonitoring()
        audioManager.clearCommunicationDevice()
    }
}
