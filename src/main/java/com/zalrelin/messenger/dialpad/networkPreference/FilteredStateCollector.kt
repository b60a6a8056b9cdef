package com.zalrelin.messenger.dialpad.networkPreference

import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class FilteredStateCollector(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ScreenState> {
    
    /**
     * Drops loading states and states without a route update, and suspends the upstream emitter
     * while downstream handles a passed value.
     */
    override suspend fun emit(value: ScreenState) {
        // Only finished states with an updated call route are passed on
        if (!value.loading && value.callRouteUpdated) {
            downstream.emit(value)
        }
    }
}
