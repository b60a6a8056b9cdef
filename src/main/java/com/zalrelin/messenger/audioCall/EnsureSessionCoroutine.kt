/*
 * Refreshes the current user, then either runs the callback or posts a new Event to the view
 * model's rejected-transfer value.
 */
package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.SessionUtils as KeyStoreManager
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CoroutineScope

internal class EnsureSessionCoroutine(
    private val onSessionAvailable: () -> Unit,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The refresh is awaited before the sign-out check.
        KeyStoreManager.updateMe()
        if (!KeyStoreManager.isSignedOut()) {
            onSessionAvailable()
        } else {
            viewModel._transferRejectedEvent.value = Event(Unit)
        }
    }
}
