/*
 * After a delay, clears the stored entity and replaces the recipient field's text with the
 * endpoint value.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.domain.apollo.EntityQuery.Entity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun delayedTextReset(
    delayMs: Long,
    guaranteedRun: Boolean,
    fragment: Fragment,
    entity: AtomicReference<Entity?>,
    conversation: CreateNewConversation,
    endpointValue: String
) {
    try {
        delay(delayMs)
        // Unless guaranteedRun is set, the reset is skipped when the fragment's view lifecycle is
        // not RESUMED at the moment the delay ends.
        if (!(guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            return
        }
        entity.set(null)
        val text = conversation.getBindingOf().to.text
        text?.clear()
        conversation.getBindingOf().to.setText(endpointValue)
    } catch (ex: CancellationException) {
        Timber.d(ex)
    }
}
