package com.zalrelin.messenger.savedMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class MessagesCollector(
    private val fragment: SavedMessagesFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the messages flow keeps emitting (a search before the library has loaded
     * re-emits its empty value, which is skipped); the scope argument is not used, so cancellation
     * comes from the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment
            .viewModel
            .messagesFlow
            .filterNotNull()
            .collect(SavedMessagesSectionsCollector(fragment))
    }
}
