/*
 * Wraps source so collectors see only the states NamedEntryFilter lets through; each collect
 * builds its own filter, and nothing runs until collected.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.RalriRoUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NamedEntryFlow(private val source: Flow<RalriRoUiState>) :
    Flow<RalriRoUiState> {
    override suspend fun collect(collector: FlowCollector<RalriRoUiState>) {
        val filter = NamedEntryFilter(collector)
        source.collect(filter)
    }
}
