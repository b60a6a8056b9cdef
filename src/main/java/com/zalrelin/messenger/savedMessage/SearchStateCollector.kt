package com.zalrelin.messenger.savedMessage

import com.zalrelin.messenger.savedMessage.search.SearchState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchStateCollector(
    private val fragment: SavedMessagesFragment,
) : FlowCollector<SearchState.SearchEvent> {

    override suspend fun emit(value: SearchState.SearchEvent) {
        handleSearchState(value)
    }

    private fun handleSearchState(event: SearchState.SearchEvent) {
        // Dismissal is checked before cancellation, and only an event that is neither runs a
        // search with its query.
        when {
            event.isDismissed() -> fragment.messagesViewModel().dismissSearch()
            event.isCancelled() -> fragment.messagesViewModel().cancelSearch()
            else -> fragment.messagesViewModel().searchSavedMessages(event.query())
        }
    }
}
