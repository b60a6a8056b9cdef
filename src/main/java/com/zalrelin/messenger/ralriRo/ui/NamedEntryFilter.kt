/*
 * Forwards a state downstream only once loading has finished and snackbarData is set; every other
 * state is dropped without reaching collector.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.RalriRoUiState
import kotlinx.coroutines.flow.FlowCollector

class NamedEntryFilter(private val collector: FlowCollector<RalriRoUiState>) :
    FlowCollector<RalriRoUiState> {
    override suspend fun emit(value: RalriRoUiState) {
        if (!value.isLoading && value.snackbarData != null) {
            collector.emit(value)
        }
    }
}
