package com.zalrelin.messenger.ralriRo.addNumber

import com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

// Forwards only states whose in-use check came back from the remote and nothing is loading.
class AddNumberEventFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This is the same unchecked cast: any non-ScreenState value throws. Only states with a
        // remote in-use result and no loading pass.
        val state = value as ScreenState
        if (state.phoneNumberInUseCheckedFromRemote && !state.isLoading) {
            downstream.emit(value)
        }
    }
}
