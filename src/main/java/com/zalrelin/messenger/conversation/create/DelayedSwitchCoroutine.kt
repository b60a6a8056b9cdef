package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * After [delayMs], runs the requested create-thread method switch; skipped when the view
 * is no longer resumed, unless [guaranteedRun] is set.
 */
internal suspend fun delayedSwitchCoroutine(
    delayMs: Long,
    guaranteedRun: Boolean,
    fragment: Fragment,
    conversation: CreateNewConversation
) {
    // Cancellation during the delay is swallowed, so the switch is simply dropped.
    try {
        delay(timeMillis = delayMs)
        if (guaranteedRun.not() &&
            fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED
        ) {
            // A non-resumed view skips the switch unless guaranteedRun forces it.
            return
        }
        conversation.getViewModelOf().handleSwitchCreateThreadMethodIfRequested()
    } catch (e: CancellationException) {
        timber.log.Timber.d(e)
    }
}
