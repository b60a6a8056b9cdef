/*
 * Turns a BoundaryPager's status reports into a LiveData of NetworkState, posting one state for
 * each report the listener receives.
 */
package com.zalrelin.messenger.conversation.messages.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelin.messenger.utils.BoundaryPager

fun BoundaryPager.toNetworkStateLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    this.addListener {
        postNetworkState(liveData, it)
    }
    return liveData
}

private fun postNetworkState(liveData: MutableLiveData<NetworkState>, report: BoundaryPager.StatusReport) {
    // Running takes precedence over errors, and a report with neither maps to success.
    when {
        report.hasRunning() -> {
            liveData.postValue(NetworkState.running())
        }
        report.hasError() -> {
            liveData.postValue(NetworkState.failed(errorMessage(report)))
        }
        else -> {
            liveData.postValue(NetworkState.success())
        }
    }
}

private fun errorMessage(report: BoundaryPager.StatusReport): String {
    // Directions are checked in declaration order and the first error with a non-null message
    // wins; if none has a message, the result is empty.
    val messages = BoundaryPager.Direction.values().mapNotNull { report.getErrorFor(it)?.message }
    return messages.firstOrNull() ?: ""
}
