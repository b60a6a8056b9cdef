/*
 * Sends a mark-threads-as-read request with the given input as a suspending action, and reports
 * any failure other than cancellation on the view model's error event.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class MarkAsReadUnreadAction(
    private val markThreadsAsRead: MarkThreadsAsRead,
    private val params: MarkThreadsAsReadInput,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Responses are collected only to run the flow to completion; their contents are
            // discarded.
            markThreadsAsRead.invoke(params).collect()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
