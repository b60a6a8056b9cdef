/*
 * Keeps search UI state in one flow: search sets the query and clears cancelSearch,
 * clearSearchResults empties the query and sets cancelSearch, dismissSearch only raises the
 * dismissed flag, and resetSearchState restores every default.
 */
package com.zalrelin.messenger.savedMessage.search

import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ViewModel(private val state: SavedStateHandle) : BaseViewModel() {
  data class SearchState(
    val debouncedQuery: String = "",
    val searchDismissed: Boolean = false,
    val cancelSearch: Boolean = false,
  )

  private val searchState = MutableStateFlow(SearchState())

  fun search(query: String) {
    /**
     * update applies the copy atomically, so a searchDismissed flag already set by dismissSearch
     * survives a new query.
     */
    searchState.update {
      it.copy(
        debouncedQuery = query,
        cancelSearch = false,
      )
    }
  }

  fun getSearchState(): MutableStateFlow<SearchState> {
    return searchState
  }

  fun clearSearchResults() {
    searchState.update {
      it.copy(
        debouncedQuery = "",
        cancelSearch = true,
      )
    }
  }

  fun resetSearchState() {
    searchState.value = SearchState()
  }

  fun dismissSearch() {
    searchState.update {
      it.copy(
        searchDismissed = true,
      )
    }
  }
}
