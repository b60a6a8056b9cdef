/*
 * Passes on only screen states that carry a warm-transfer cancellation response or error, and
 * drops every other state before the wrapped collector sees it.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class TransferFilterCollector(
    private val downstream: FlowCollector<ScreenState>
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        if (value.cancelWarmTransferResponse != null || value.warmTransferCancellationError != null) {
            downstream.emit(value)
        }
    }
}
