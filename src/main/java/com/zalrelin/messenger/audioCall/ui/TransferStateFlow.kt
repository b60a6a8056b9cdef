/*
 * Wraps an upstream screen-state flow so each collector receives only the warm-transfer
 * cancellation response or error states that TransferFilterCollector passes.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferStateFlow(
    private val upstream: Flow<ScreenState>
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(TransferFilterCollector(collector))
    }
}
