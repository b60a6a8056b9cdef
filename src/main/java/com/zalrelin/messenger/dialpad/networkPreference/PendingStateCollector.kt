package com.zalrelin.messenger.dialpad.networkPreference

import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class PendingStateCollector(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ScreenState> {
    
    override suspend fun emit(value: ScreenState) {
        // Passes on finished states with an updated mobile number, and any state with an error
        if (!value.loading && value.mobileNumberUpdated || value.error != null) {
            downstream.emit(value)
        }
    }
}
