package com.zalrelin.messenger.manageNumbers.phoneTrees

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only successful states that are no longer loading and carry no error. */
class FilteringCollector<T>(
    private val downstream: FlowCollector<PhoneTreeViewModel.ScreenState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unchecked cast: any value that is not a ScreenState throws ClassCastException here.
        value as PhoneTreeViewModel.ScreenState
        // Loading, failed or errored states are dropped without notice, so downstream gets only
        // finished successes.
        if (value.isSuccess() && !value.isLoading() && value.getError() == null) {
            downstream.emit(value)
        }
    }
}
