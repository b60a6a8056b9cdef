/*
 * Implements a suspend function of a CoroutineScope, so an instance can serve as a coroutine body.
 * It builds a CloneMessageInput from the constructor values and runs the use case. Each emitted
 * result goes to CloneResultCollector, which writes the cloned message into the view model's
 * composerInput and posts any alerts. Failures go to the view model's error event instead.
 */
package com.zalrelin.messenger.composer

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Clones a message and puts the copy into the composer input
internal class CloneMessageContinuation(
    private val cloneMessage: CloneMessageUseCase,
    private val threadId: String?,
    private val organizationId: String,
    private val messageId: String,
    private val viewModel: ComposerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the clone request and feeds each result to CloneResultCollector; any exception is
     * logged and surfaced once through the view model's error event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null threadId becomes an absent Optional, so the field is left out of the input.
            cloneMessage.execute(
                CloneMessageInput(
                    forThreadID = Optional.presentIfNotNull(threadId),
                    organizationID = organizationId,
                    sourceMessageID = messageId
                )
            ).collect(CloneResultCollector(viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled job stops instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}

internal class CloneResultCollector(private val viewModel: ComposerViewModel) :
    FlowCollector<CloneMessageMutation.CloneMessage> {
    override suspend fun emit(value: CloneMessageMutation.CloneMessage) {
        // A result without a message is skipped whole, alerts included.
        val message = value.threadItem?.data?.onMessage?.message ?: return
        // If composerInput is null it stays null.
        viewModel.composerInput.value =
            viewModel.composerInput.value?.copy(message = ComposerMessage(message, false))

        value.alerts?.let { alerts ->
            viewModel.showAlerts.value = Event(alerts)
        }
    }
}
