package com.zalrelin.messenger.conversation.create

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadSuggestionsEmitter(
    private val channel: ProducerScope<ViewModel.CurrentState>,
    private val viewModel: ViewModel,
) : FlowCollector<ViewModel.ThreadSuggestions?> {
    override suspend fun emit(value: ViewModel.ThreadSuggestions?) {
        // A null value (a response without data) is skipped. Each other value goes to the channel
        // first and then to the view model.
        if (value == null) return
        channel.send(ViewModel.CurrentState(value, false))
        viewModel.getThreadSuggestions().value = value
    }
}
