/*
 * Flow collector that records a seen loading state in a BooleanRef shared with its creator and
 * fires a callback on later non-loading states.
 */
package com.zalrelin.messenger.portNumber

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Calls onInitialLoadingComplete for states that arrive after a loading state was seen.
internal class FirstLoadCollector(
    private val firstLoadInProgress: Ref.BooleanRef,
    private val onInitialLoadingComplete: () -> Unit,
) : FlowCollector<ViewModel.ScreenState> {
    suspend fun handleScreenState(screenState: ViewModel.ScreenState) {
        if (screenState.loading) {
            firstLoadInProgress.element = true
        } else if (firstLoadInProgress.element) {
            // The flag is not cleared here, so a loading, ready, ready sequence calls the callback
            // twice unless something else holding the Ref resets it.
            onInitialLoadingComplete()
        }
    }

    override suspend fun emit(value: ViewModel.ScreenState) {
        handleScreenState(value)
    }
}
