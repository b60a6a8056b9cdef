package com.zalrelin.messenger.ralriRo.addNumber

import com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

// Forwards only states where the number was added and nothing is loading.
class AddNumberFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if T is anything but ScreenState, so this
        // only works on ScreenState flows.
        val state = value as ScreenState
        if (state.numberAdded && !state.isLoading) {
            downstream.emit(value)
        }
    }
}
