/*
 * Coroutine body that runs the clone-message use case for one source message in the current thread
 * and organization. Results go to CloneMessageCollector; failures are logged and posted to the
 * view model's error event.
 */
package com.zalrelin.messenger.composer

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import com.zalrelin.messenger.domain.interactor.CloneMessageUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger

internal class CloneMessageCoroutine(
    private val cloneMessage: CloneMessageUseCase,
    private val threadId: String,
    private val organizationId: String,
    private val messageId: String,
    private val model: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            cloneMessage.execute(CloneMessageInput(forThreadID = Optional.present(threadId), organizationID = organizationId, sourceMessageID = messageId))
                .collect(CloneMessageCollector(model))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops normally instead of the cancel
            // being logged and shown as an error.
            if (e is CancellationException) throw e
            ErrorLogger.log(e)
            model.error.value = Event(e)
        }
    }
}
