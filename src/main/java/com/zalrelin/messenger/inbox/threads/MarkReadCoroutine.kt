/*
 * Marks a thread read or unread. It flips the thread's unread flag locally, announces a read
 * receipt for the saved thread-list query, sends the mutation and asks for a refresh. If the
 * mutation fails, it announces the opposite receipt, hands the local change to putBack and posts
 * the error, while cancellation is passed on untouched.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class MarkReadCoroutine(
    private val params: MarkThreadsAsReadInput,
    private val viewModel: ViewModel,
    private val markThreadsAsRead: MarkThreadsAsRead
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val threadId = params.threadWatermarks.getOrNull()?.firstOrNull()?.threadID ?: return
        val undoable = viewModel.modifyThreadEdge(threadId) { node ->
            node.setUnread(!params.seen)
        }
        // Captured once so the receipt and its reversal name the same query; when it is null no
        // receipt is posted either way.
        val threadListQueryID = viewModel.threadItems.value?.savedThreadQueryId
        try {
            if (threadListQueryID != null) {
                viewModel.readReceipt.value = Event(
                    Inbox.ReadReceipt(
                        seen = params.seen,
                        queryIDs = listOf(threadListQueryID),
                        threadID = threadId,
                        timestamp = System.currentTimeMillis(),
                        isCrossThreadRead = undoable?.edge?.node?.unread?.not()
                    )
                )
            }
            markThreadsAsRead(params).collect()
            viewModel.refreshNow.value = Event(Unit)
        } catch (e: Exception) {
            // Rethrown before any rollback, so a cancelled call neither reverses the receipt,
            // restores the edge nor shows an error.
            if (e is CancellationException) throw e
            if (threadListQueryID != null) {
                // Uses the inverted flag: marking read (seen true) that fails announces an unread
                // receipt.
                viewModel.readReceipt.value = Event(
                    Inbox.ReadReceipt(
                        seen = !params.seen,
                        queryIDs = listOf(threadListQueryID),
                        threadID = threadId,
                        timestamp = System.currentTimeMillis(),
                        isCrossThreadRead = undoable?.edge?.node?.unread?.not()
                    )
                )
            }
            undoable?.also(viewModel::putBack)
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
