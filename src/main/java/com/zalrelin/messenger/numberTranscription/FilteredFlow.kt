/*
 * Wraps an upstream screen-state flow so every collector sees only what FilteredFlowCollector
 * passes on; each collect call collects the upstream afresh.
 */
package com.zalrelin.messenger.numberTranscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<NumberTranscriptionViewModel.ScreenState>,
) : Flow<NumberTranscriptionViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<NumberTranscriptionViewModel.ScreenState>) {
        upstream.collect(FilteredFlowCollector(downstream = collector))
    }
}
