/*
 * Handles a failure in the thread-suggestions flow. It logs the throwable and sets it on the view
 * model's error holder, then substitutes an empty ThreadSuggestions with forceChange set for both
 * the producer channel and the view model.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ErrorRecoveryHandler(
    private val viewModel: ViewModel,
    private val channel: ProducerScope<ViewModel.CurrentState>,
) : suspend (FlowCollector<ViewModel.ThreadSuggestions?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ViewModel.ThreadSuggestions?>, e: Throwable) {
        Timber.d(e)
        viewModel.getError().value = Event(e as Exception)
        // Fall back to empty suggestions so the screen still updates
        val threadSuggestions = ViewModel.ThreadSuggestions(false, forceChange = true)
        // send suspends while the channel cannot accept, so the view model value is set only after
        // the state is taken.
        channel.send(ViewModel.CurrentState(threadSuggestions, false))
        viewModel.getThreadSuggestions().value = threadSuggestions
    }
}
