package com.zalrelin.messenger.numberTranscription

import kotlinx.coroutines.flow.FlowCollector

/**
 * States still saving, or never saved without an error, are dropped, so downstream sees only
 * finished or failed saves.
 */
class FilteredFlowCollector(
    private val downstream: FlowCollector<NumberTranscriptionViewModel.ScreenState>,
) : FlowCollector<NumberTranscriptionViewModel.ScreenState> {
    override suspend fun emit(value: NumberTranscriptionViewModel.ScreenState) {
        // Pass on only states whose save has finished or failed
        if ((value.saved && !value.loading) || value.error != null) {
            downstream.emit(value)
        }
    }
}
