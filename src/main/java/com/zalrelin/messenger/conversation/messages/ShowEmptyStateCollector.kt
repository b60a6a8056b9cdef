/*
 * Feeds the view model's empty-state flow into a BooleanFlowCollector; collect suspends until the
 * flow completes or the coroutine is cancelled.
 */
package com.zalrelin.messenger.conversation.messages

import kotlinx.coroutines.CoroutineScope

class ShowEmptyStateCollector(private val messages: Messages) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Observe empty state
        messages.viewModel.showEmptyStateFlow.collect(BooleanFlowCollector(messages))
    }
}
