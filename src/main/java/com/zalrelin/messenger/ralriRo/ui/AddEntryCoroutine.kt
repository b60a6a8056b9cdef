/*
 * Runs as a suspending block on a coroutine scope. It wraps one entry into a list-modification
 * input and sets isLoading in the UI state. It then waits on the view model's modifyList job, and
 * afterwards clears isLoading and posts displayValue as snackbar data.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel as ViewModel
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Adds a single entry to the ring list, marking the state as loading until the modification finishes.
 */
internal class AddEntryCoroutine(
    private val entryInput: RalriRoEntryInput,
    private val ringListId: String,
    private val viewModel: ViewModel,
    private val displayValue: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only entriesToAdd, as a one-element list, and the list id are passed to the input.
        val input = ModifyRalriRoListInput(
                entriesToAdd = Optional.present(listOf(entryInput)),
                id = ringListId
        )

        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = true)
        }

        // modifyList receives a lambda that yields the prepared input, and join suspends until
        // that work completes, so isLoading is not cleared early.
        viewModel.modifyList {
            input
        }.join()

        // A null displayValue becomes null snackbarData.
        viewModel.uiState.update { currentState ->
            currentState.copy(isLoading = false, snackbarData = displayValue)
        }
    }
}
