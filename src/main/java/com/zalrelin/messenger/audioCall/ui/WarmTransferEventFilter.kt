/*
 * Forwards only states that carry a transfer result or a transfer error to the downstream
 * collector; every other state is dropped.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class WarmTransferEventFilter(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        if (value.transferVoipCallRes != null || value.transferVoipCallError != null) {
            downstream.emit(value)
        }
    }
}
