/*
 * Wraps an upstream flow of screen states so that each collection routes its values through
 * FilteringStateCollector, which passes on only states with a password verification result or an
 * error.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringStateFlow(
    private val upstream: Flow<AccountUpdateViewModel.ScreenState>,
) : Flow<AccountUpdateViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AccountUpdateViewModel.ScreenState>) {
        // The flow is cold, so every collector starts its own upstream collection with its own
        // filtering wrapper.
        upstream.collect(FilteringStateCollector(collector))
    }
}
