/*
 * Archives or unarchives a thread in two phases. First it changes the thread's edge locally
 * through the view model. Then it waits on a four-second delay job that the view model tracks, and
 * only after that sends the archive mutation and asks for a refresh. Any exception in that window,
 * including the undo one, hands the local change to putBack.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.zalrelin.messenger.domain.interactor.ArchiveThreadsInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.UndoCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ArchiveCoroutine(
    private val params: ArchiveThreadsInput,
    private val viewModel: ViewModel,
    private val removeWhenArchived: Boolean,
    private val archiveThreads: ArchiveThreadsInteractor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first watermark's thread is changed locally, though the whole params object is
        // sent; with no watermark or no thread ID nothing happens.
        val threadId = params.threadWatermarks.getOrNull()?.firstOrNull()?.threadID ?: return
        // Archiving (true) with removeWhenArchived true removes the row, while unarchiving (false)
        // in that list keeps it.
        val optimistic = params.archive == removeWhenArchived
        val undoable = viewModel.modifyThreadEdge(threadId, removeFromList = optimistic) { node ->
            node.setArchived(params.archive)
        }
        try {
            val delayJob = viewModel.viewModelScope.launch {
                delay(4000L)
            }
            viewModel.trackDelay(delayJob)

            // Wait for the tracked delay job before sending the mutation.
            delayJob.join()
            archiveThreads.archiveThreads(params).collect()

            viewModel.refreshNow.value = Event(Unit)
        } catch (e: Exception) {
            undoable?.also(viewModel::putBack)
            Timber.d(e)

            // Show the error unless it is an UndoCancellationException.
            if (e !is UndoCancellationException) {
                viewModel.error.value = Event(e)
            }
        }
    }
}
