/*
 * Stars or unstars a thread optimistically. It changes the local edge first, sends the update and
 * refreshes on success. On failure it puts the saved edge back and reports the error.
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import com.zalrelin.messenger.domain.interactor.UpdateStarredForThreadsInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class UpdateStarredForThreadsJob(
	private val params: UpdateStarredForThreadsInput,
	private val viewModel: ViewModel,
	private val updateStarredForThreads: UpdateStarredForThreadsInteractor,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Only the first ID gets the local change, though all of params is sent. An empty ID list
		// ends the job with no request.
		val threadId = params.threadIDs.firstOrNull() ?: return
		// Update the edge locally first; the returned backup is put back if the request fails.
		val backup = viewModel.modifyThreadEdge(threadId) { nodeData ->
			nodeData.setStarred(params.starred)
		}
		try {
			updateStarredForThreads.execute(params).collect()
			viewModel.refreshNow.value = Event(Unit)
		} catch (e: Exception) {
			// Cancellation is rethrown before the rollback, so a cancelled job keeps the local
			// change.
			if (e is CancellationException) throw e
			backup?.run { viewModel.putBack(this) }
			Timber.d(e)
			viewModel.error.value = Event(e)
		}
	}
}
