/*
 * Wraps a flow of deletion screen states so that its collectors see only finished delete results.
 * The collect method passes the upstream a filtering collector around the caller's collector, so
 * filtering happens as each value arrives.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountFilterFlow(private val upstream: Flow<ScreenState>) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(DeleteAccountFilterCollector(collector))
    }

    // Passes on only states that carry a delete result and are no longer loading.
    class DeleteAccountFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast smart-casts the generic value so its ScreenState fields can be read.
            value as ScreenState
            if (value.deleteAccount != null && !value.loading) {
                downstream.emit(value)
            }
        }
    }
}
