/*
 * Opens the audio call screen from the delegate's activity; any Exception thrown by
 * AudioCallService.showCallUi is logged and swallowed, so the caller never sees it.
 */
package com.zalrelin.messenger.main.provider

import com.zalrelin.messenger.audioCall.AudioCallService

import timber.log.Timber

internal class CallUiStarter(private val delegate: ProviderMainActivityDelegate) : () -> Unit {
    override fun invoke() {
        try {
            AudioCallService.showCallUi(delegate.activity)
        } catch (e: Exception) {
            Timber.e(e, "<<<<")
        }
    }
}
