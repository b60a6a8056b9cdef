/*
 * Forwards a screen state to the wrapped collector only once a voice call response or error is
 * present and loading is off; other states are dropped.
 */
package com.zalrelin.messenger.dialpad

import kotlinx.coroutines.flow.FlowCollector

class ActiveCallFilterCollector(
    val collector: FlowCollector<DialpadViewModel.ScreenState>
) : FlowCollector<DialpadViewModel.ScreenState> {
    override suspend fun emit(value: DialpadViewModel.ScreenState) {
        if ((value.createVoiceCallResponse != null || value.createVoiceCallError != null)
            && !value.loading
        ) {
            collector.emit(value)
        }
    }

}
