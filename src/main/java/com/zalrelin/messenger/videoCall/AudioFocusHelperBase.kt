/*
 * Keeps the parent's list of output sinks in step with wired-headset and Bluetooth connections. A
 * headset-plug broadcast receiver and a Bluetooth observer callback each add or remove the
 * matching AudioOutputItem and then call adjustAudioRoute. startDeviceMonitoring registers the
 * receiver before the parent starts, and stopDeviceMonitoring unregisters it before the parent
 * stops.
 */
package com.zalrelin.messenger.videoCall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

abstract class AudioFocusHelperBase(
    context: Context,
    callMode: AudioFocusHelper.CallMode
) : AudioFocusHelper(context, callMode) {

    private val headsetReceiver = HeadsetPlugReceiver()
    private val bluetoothMonitor = BluetoothDeviceObserver(context) { isConnected ->
        this.setBluetoothState(isConnected)
    }

    private inner class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reads the plug state from AudioManager rather than from the intent's extras; because
            // AudioOutputItem equality depends only on the route, a freshly built item removes one
            // added earlier.
            if (isWiredHeadsetPlugged()) {
                addSink(AudioOutputItem(AudioRoute.HEADSET))
            } else {
                removeSink(AudioOutputItem(AudioRoute.HEADSET))
            }
            adjustAudioRoute()
        }
    }

    override fun startDeviceMonitoring() {
        context.registerReceiver(headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        super.startDeviceMonitoring()
    }

    override fun stopDeviceMonitoring() {
        // A media player stops monitoring both when its screen's composition leaves and when its lifecycle ends: only the
        // first call has a receiver to unregister.
        runCatching { context.unregisterReceiver(headsetReceiver) }
        super.stopDeviceMonitoring()
    }

    private fun isWiredHeadsetPlugged(): Boolean = audioManager.isWiredHeadsetOn

    private fun setBluetoothState(isConnected: Boolean) {
        if (isConnected) {
            addSink(AudioOutputItem(AudioRoute.BLUETOOTH))
        } else {
            removeSink(AudioOutputItem(AudioRoute.BLUETOOTH))
        }
        adjustAudioRoute()
    }
}
