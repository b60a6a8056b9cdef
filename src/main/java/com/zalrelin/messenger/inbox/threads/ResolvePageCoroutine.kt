/*
 * Resolves or unresolves a page for a thread edge. It passes the edge to modifyThreadEdge without
 * changing its node, possibly removing it from the list. Then it waits on a four-second delay job
 * the view model tracks, and after that runs the resolve mutation and asks for a refresh. On any
 * exception it hands the change to putBack and logs it.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.UndoCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ResolvePageCoroutine(
    private val edge: ThreadEdge,
    private val viewModel: ViewModel,
    private val params: ResolvePageInput,
    private val removeWhenResolved: Boolean,
    private val resolvePage: ResolvePageInteractor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Taken straight from the edge, so unlike the other actions there is no early return.
        val threadId = edge.node.id
        // Resolving (true) with removeWhenResolved true removes the row; unresolving in that list
        // keeps it in place.
        val optimistic = params.resolve == removeWhenResolved
        val undoable = viewModel.modifyThreadEdge(threadId, removeFromList = optimistic) { _ ->
            // The edge itself is left unchanged.
        }

        try {
            val delayJob = viewModel.viewModelScope.launch {
                delay(4000L)
            }
            viewModel.trackDelay(delayJob)
            delayJob.join()
            resolvePage.execute(params).collect()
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
