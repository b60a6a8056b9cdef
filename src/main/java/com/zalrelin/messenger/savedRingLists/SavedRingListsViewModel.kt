/*
 * Holds the saved ring lists screen state and loads it from the interactor for the session's
 * organization. The view model writes to a private-to-module mutable flow, and the collector, the
 * fetch's error path and errorShown all update it. The UI reads a shared read-only view, and
 * starting to collect that view triggers the fetch.
 */
package com.zalrelin.messenger.savedRingLists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.interactor.SavedRingListsInteractor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SavedRingListsViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val savedRingLists: SavedRingListsInteractor,
) : BaseViewModel() {
    /**
     * Internal so the collector in this package can update it directly.
     */
    internal val state = MutableStateFlow(ScreenState())

    // The lists are (re)loaded whenever collection of the screen state starts.
    val screenState: StateFlow<ScreenState> =
        state
            .onStart { fetchSavedRingLists() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = ScreenState(),
            )

    /**
     * Collecting suspends until the interactor's flow finishes, and each emission passes through
     * the collector.
     */
    private fun fetchSavedRingLists() = viewModelScope.launchAndTrackProgress {
        try {
            // Set before the request starts, so the UI can show progress until the first response
            // or a failure.
            state.update { it.copy(loading = true) }
            savedRingLists.fetchSavedRingLists(orgId = Session.getOrganizationId()).collect(
                SavedRingListsCollector(this@SavedRingListsViewModel),
            )
        } catch (e: Exception) {
            // A failure clears loading and keeps any lists already loaded, leaving the error for
            // the UI to show.
            state.update { it.copy(loading = false, error = e) }
        }
    }

    /**
     * Called after the UI has shown the error, so the same error is not shown twice.
     */
    fun errorShown() {
        state.update { it.copy(error = null) }
    }

    data class ScreenState(
        val savedNTRLists: ImmutableList<SimpleTorveTo> = persistentListOf(),
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
    )

    /**
     * Only the id and name are kept from each query result.
     */
    data class SimpleTorveTo(val id: String, val name: String)
}
