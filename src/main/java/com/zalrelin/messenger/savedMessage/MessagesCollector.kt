package com.zalrelin.messenger.savedMessage

import kotlinx.coroutines.CoroutineScope

internal class MessagesCollector(
    private val fragment: SavedMessagesFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the messages flow keeps emitting; the scope argument is not used, so
     * cancellation comes from the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment
            .viewModel
            .messagesFlow
            .collect(SavedMessagesSectionsCollector(fragment))
    }
}
