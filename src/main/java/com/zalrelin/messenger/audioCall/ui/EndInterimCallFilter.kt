/*
 * Forwards a screen state to the wrapped collector only when it carries an end-interim-call
 * response or error. All other states are dropped.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.FlowCollector

class EndInterimCallFilter(
    private val collector: FlowCollector<AudioCallViewModel.ScreenState>,
) : FlowCollector<AudioCallViewModel.ScreenState> {
    override suspend fun emit(value: AudioCallViewModel.ScreenState) {
        if (value.endInterimCallResponse != null || value.endInterimCallError != null) {
            collector.emit(value)
        }
    }
}
