/*
 * Restores a deleted message. It records an analytics event, sends the restore mutation for the
 * message's thread item and applies the returned update through RestoreDeletedMessageCollector. It
 * then resumes polling and emits messageRestored. Failures other than cancellation are logged and
 * posted as an error event.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessageInput
import com.zalrelin.messenger.domain.interactor.RestoreDeletedMessage
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class RestoreDeletedMessageJob(
    private val message: Message,
    private val restoreDeletedMessage: RestoreDeletedMessage,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.trackEvent("message_restore", mapOf(
                "threadItemId" to message.threadItemId,
                "threadId" to message.threadId,
                "key" to message.key,
                "index" to message.index.toString()))
        val input = RestoreDeletedMessageInput(message.threadItemId)
        try {
            restoreDeletedMessage.restoreDeletedMessage(input).collect(RestoreDeletedMessageCollector)
            // This runs only after the response flow completes without throwing, so polling
            // resumes and the restored event fires only once the request has finished.
            viewModel.resumePolling()
            viewModel.messageRestored.value = Event(message)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
