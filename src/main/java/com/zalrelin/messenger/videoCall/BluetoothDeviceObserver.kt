/*
 * Stores a context and a Boolean change callback, with no other members.
 */
package com.zalrelin.messenger.videoCall

import android.content.Context

class BluetoothDeviceObserver(private val context: Context, private val onBluetoothDeviceChange: (enabled: Boolean) -> Unit) {
}
