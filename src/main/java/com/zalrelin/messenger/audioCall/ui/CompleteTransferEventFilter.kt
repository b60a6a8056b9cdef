/*
 * Passes on only states holding a complete-transfer response or error, so the downstream collector
 * never sees any other state; the rest are dropped silently.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class CompleteTransferEventFilter(
    private val downstream: FlowCollector<ScreenState>,
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        if (value.completeWarmTransferResponse != null || value.warmTransferCompletionError != null) {
            downstream.emit(value)
        }
    }
}
