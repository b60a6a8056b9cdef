/*
 * Wraps a ScreenState flow so collectors receive only states that have finished loading and hold a
 * deleteAccount value. Each collect call wraps the downstream collector in FilteringCollector and
 * collects the upstream through it.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredAccountFlow(private val upstream: Flow<ProviderAccountDeactivationViewModel.ScreenState>) : Flow<ProviderAccountDeactivationViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<ProviderAccountDeactivationViewModel.ScreenState>) {
        upstream.collect(FilteringCollector(collector))
    }

    class FilteringCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // FilteredAccountFlow only feeds ScreenState values in here, which is what makes this
            // cast hold.
            val state = value as ProviderAccountDeactivationViewModel.ScreenState
            // Only loaded states that carry a deletion result are passed on
            if (state.deleteAccount != null && !state.loading) {
                downstream.emit(value)
            }
        }
    }
}
