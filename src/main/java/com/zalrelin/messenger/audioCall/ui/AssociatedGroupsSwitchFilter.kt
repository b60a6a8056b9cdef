/*
 * Passes a screen state on to the wrapped collector only when it holds a switch-active-call
 * response or error. Every other state is dropped.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.FlowCollector

class AssociatedGroupsSwitchFilter(
    private val collector: FlowCollector<AudioCallViewModel.ScreenState>
) : FlowCollector<AudioCallViewModel.ScreenState> {

    override suspend fun emit(value: AudioCallViewModel.ScreenState) {
        if (value.switchActiveCallResponse != null || value.switchActiveCallError != null) {
            collector.emit(value)
        }
    }
}
