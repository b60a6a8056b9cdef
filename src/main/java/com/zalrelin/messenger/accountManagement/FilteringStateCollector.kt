package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.FlowCollector

class FilteringStateCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if this collector is given any value that is not a
        // ScreenState.
        val state = value as AccountUpdateViewModel.ScreenState
        // Only states that carry a password verification result or an error are passed on.
        if (state.verifyPasswordRes != null || state.error != null) {
            downstream.emit(value)
        }
    }
}
