package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel as ViewModel
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Sends the modification built by [getModifyRalriRoListInput]; on failure the last
 * known entries are restored and the error is published.
 */
internal class ModifyRalriRoListCoroutine(
    private val getModifyRalriRoListInput: () -> ModifyRalriRoListInput,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every exception from building the input or collecting the result, except cancellation, is
     * caught here and turned into UI state rather than rethrown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = getModifyRalriRoListInput.invoke()

            // The result list is discarded; this call only waits for the flow to complete or fail.
            viewModel.modifyRalriRoListUseCase.modifyRalriRoList(data, viewModel.loadedList).collect(NoOpListCollector)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            // Reverts the list to the last network-loaded entries so an optimistic edit does not
            // linger after an error.
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    ralriRoList = viewModel.entryList,
                    isLoading = false,
                    error = e
                )
            }
        }
    }

    /**
     * Collector that drains the modification flow without acting on emitted lists.
     */
    object NoOpListCollector : FlowCollector<RalriRoList> {
        suspend fun handleList(list: RalriRoList) {
        }

        override suspend fun emit(value: RalriRoList) {
            handleList(value)
        }
    }
}
