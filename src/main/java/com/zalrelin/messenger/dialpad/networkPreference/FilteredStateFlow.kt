/*
 * Wraps a ScreenState flow so that each collector receives only states whose loading is false and
 * callRouteUpdated is true.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStateFlow(
    private val upstream: Flow<ScreenState>,
) : Flow<ScreenState> {
    
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(FilteredStateCollector(collector))
    }
}
