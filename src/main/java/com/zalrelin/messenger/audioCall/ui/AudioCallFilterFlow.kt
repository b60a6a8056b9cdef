/*
 * Forwards only some of the screen states from an upstream flow. Each collect call subscribes to
 * the upstream once and sends every value through a new AudioCallFilterCollector, which drops some
 * states and passes the rest, in their original order, to the caller's collector.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioCallFilterFlow(
    private val upstream: Flow<AudioCallViewModel.ScreenState>
) : Flow<AudioCallViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AudioCallViewModel.ScreenState>) {
        upstream.collect(
            AudioCallFilterCollector(collector)
        )
    }


    class AudioCallFilterCollector(
        private val downstream: FlowCollector<AudioCallViewModel.ScreenState>,
    ) : FlowCollector<AudioCallViewModel.ScreenState> {
        override suspend fun emit(value: AudioCallViewModel.ScreenState) {
            // Only states that carry a switch result or a switch error are passed on.
            if (value.switchTwilioCallsResponse != null || value.switchTwilioCallsError != null) {
                // This runs in the upstream's emitting coroutine, so while the downstream
                // collector is suspended, the upstream waits.
                downstream.emit(value)
            }
        }
    }

}
