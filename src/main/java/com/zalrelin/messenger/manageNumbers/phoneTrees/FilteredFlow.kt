/*
 * Wraps an upstream screen-state flow so each collector receives only the states
 * FilteringCollector lets through: successful, not loading and error-free.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<PhoneTreeViewModel.ScreenState>): Flow<PhoneTreeViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<PhoneTreeViewModel.ScreenState>) {
        upstream.collect(FilteringCollector(collector))
    }
}
