/*
 * Wraps a ScreenState flow so collectors see only states that finished with mobileNumberUpdated
 * set, or any state with an error, even while loading.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingStateFlow(
    private val upstream: Flow<ScreenState>,
) : Flow<ScreenState> {
    
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(PendingStateCollector(collector))
    }
}
