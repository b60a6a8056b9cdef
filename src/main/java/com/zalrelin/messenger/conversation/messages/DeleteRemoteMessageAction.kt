/*
 * Deletes one message on the server as a suspending action. It first logs an analytics event with
 * the message's identifiers and index. It then posts a deletion request for each audio attachment,
 * runs the delete mutation, and feeds each response to DeleteMessageCollector.
 */
package com.zalrelin.messenger.conversation.messages

import app.events.AttachmentDeleteRequest
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.type.DeleteMessageInput
import com.zalrelin.messenger.domain.interactor.DeleteMessageUseCase
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DeleteRemoteMessageAction(
    private val message: Message,
    private val deleteMessage: DeleteMessageUseCase,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.trackEventFull(
            "message_delete", mapOf(
                "threadItemId" to message.threadItemId,
                "threadId" to message.threadId,
                "key" to message.key,
                "index" to message.index.toString(),
            )
        )
        // Request deletion of the message's audio attachments.
        message.audios.forEach {
            // These requests are posted before the mutation runs, so they go out even if the
            // server delete later fails.
            EventBus.post(AttachmentDeleteRequest(it.attachmentId))
        }

        val params = DeleteMessageInput(message.threadItemId)
        try {
            deleteMessage.deleteMessage(params).collect(DeleteMessageCollector)
            // This is reached only after the flow completes without error. Polling then resumes
            // and the deleted message is published; any failure other than cancellation goes to
            // the error event instead.
            viewModel.resumePolling()
            viewModel.messageDeleted.value = Event(message)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
