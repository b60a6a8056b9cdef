/*
 * Turns each emitted search state into one call on the fragment's view model: dismiss, cancel, or
 * search with the debounced query.
 */
package com.zalrelin.messenger.savedMessage

import com.zalrelin.messenger.savedMessage.search.SearchViewModel.SearchState
import kotlinx.coroutines.flow.FlowCollector

internal class SearchStateCollector(
    private val fragment: SavedMessagesFragment,
) : FlowCollector<SearchState> {

    override suspend fun emit(value: SearchState) {
        handleSearchState(value)
    }

    private fun handleSearchState(event: SearchState) {
        // Dismissal is checked before cancellation, so a state with both flags set only dismisses.
        when {
            event.searchDismissed -> fragment.viewModel.dismissSearch()
            event.cancelSearch -> fragment.viewModel.cancelSearch()
            else -> fragment.viewModel.searchSavedMessages(event.debouncedQuery)
        }
    }
}
