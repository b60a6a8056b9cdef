package com.zalrelin.messenger.conversation.create

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadSuggestionsEmitter(
    private val channel: ProducerScope<ViewModel.CurrentState>,
    private val viewModel: ViewModel,
) : FlowCollector<ViewModel.ThreadSuggestions?> {
    override suspend fun emit(value: ViewModel.ThreadSuggestions?) {
        // Each value goes to the channel first and then to the view model; a null value (a
        // response without data) is not sent as a screen state, only stored as it is.
        if (value != null) channel.send(ViewModel.CurrentState(value, false))
        viewModel.getThreadSuggestions().value = value
    }
}
