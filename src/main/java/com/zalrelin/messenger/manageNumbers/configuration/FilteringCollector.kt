/*
 * A FlowCollector that passes a ScreenState downstream only when activeAction is set.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringCollector(
    private val downstream: FlowCollector<ViewModel.ScreenState>
) : FlowCollector<ViewModel.ScreenState> {

    override suspend fun emit(value: ViewModel.ScreenState) {
        // Other states are dropped, not buffered.
        if (value.activeAction != null) {
            downstream.emit(value)
        }
    }
}
