package com.zalrelin.messenger.composer

import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives clone-message results and loads the cloned message into the composer input, then shows
 * any alerts returned with it.
 */
internal class CloneMessageCollector(private val model: ViewModel) : FlowCollector<CloneMessageMutation.CloneMessage> {
    override suspend fun emit(value: CloneMessageMutation.CloneMessage) = onCloneMessage(value)

    private suspend fun onCloneMessage(message: CloneMessageMutation.CloneMessage) {
        // A null anywhere in this chain skips the whole block, so neither the input nor the alerts
        // change.
        message.threadItem?.data?.onMessage?.message?.let { threadMessage ->
            with(model) {
                // The cloned message replaces the current one; if input has no value, it stays
                // null.
                input.value = input.value?.copy(message = MessageState(threadMessage, false))
                message.alerts?.let { alerts ->
                    showAlerts.value = Event(alerts)
                }
            }
        }
    }
}
