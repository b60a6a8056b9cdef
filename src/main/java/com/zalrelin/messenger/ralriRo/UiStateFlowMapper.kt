/*
 * Flow adapter that turns every list from upstream into a screen state with mapped entries, the
 * teammate setting and the list id, always with loading off; each collection re-collects upstream.
 */
package com.zalrelin.messenger.ralriRo

import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class UiStateFlowMapper(
    private val upstream: Flow<RalriRoList>,
    private val viewModel: ViewModel,
) : Flow<ViewModel.RalriRoUiState> {
    override suspend fun collect(collector: FlowCollector<ViewModel.RalriRoUiState>) {
        upstream.collect { listEntry ->
            viewModel.ralriRoList = listEntry
            collector.emit(
                ViewModel.RalriRoUiState(
                    ralriRoList = viewModel.entryListMapper(listEntry.id, listEntry.entries),
                    allowTeammateEntries = listEntry.allowTeammateEntries,
                    ringListId = listEntry.id,
                    isLoading = false,
                )
            )
        }
    }

}
