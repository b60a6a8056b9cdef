/*
 * Holds the search header's state in one MutableStateFlow that the Search fragment writes through
 * these methods. updateQuery and clearSearchResults set the query and the cancelSearch flag
 * together, dismissSearch only sets the dismissed flag and keeps the query, and resetState puts
 * all three fields back to their defaults.
 */
package com.zalrelin.messenger.savedMessage.search

import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val state: SavedStateHandle,
) : BaseViewModel() {

    val searchState = MutableStateFlow(SearchState())

    fun updateQuery(query: String) {
        searchState.update {
            it.copy(debouncedQuery = query, cancelSearch = false)
        }
    }

    fun clearSearchResults() {
        searchState.update {
            it.copy(debouncedQuery = "", cancelSearch = true)
        }
    }

    fun dismissSearch() {
        searchState.update {
            it.copy(searchDismissed = true)
        }
    }

    fun resetState() {
        searchState.value = SearchState()
    }

    data class SearchState(
        val debouncedQuery: String = "",
        val searchDismissed: Boolean = false,
        val cancelSearch: Boolean = false,
    )
}
