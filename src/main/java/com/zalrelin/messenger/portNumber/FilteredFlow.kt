package com.zalrelin.messenger.portNumber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through only states ready to act on; nothing is deduplicated, so every repeated
 * qualifying state is forwarded again.
 */
class FilteredFlow(
    private val upstream: Flow<ViewModel.ScreenState>
) : Flow<ViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<ViewModel.ScreenState>) {
        upstream.collect { state ->
            // Forward only complete states that are neither loading nor starting a new process
            if (state.portInDraftRequestId != null && state.portUrl != null && !state.loading && !state.newProcess) {
                collector.emit(state)
            }
        }
    }
}
