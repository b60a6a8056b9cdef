/*
 * Wraps an upstream ScreenState flow. Each collect starts a fresh upstream collection routed
 * through WarmTransferEventFilter, so collectors see only transfer events.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WarmTransferEventFlow(
    private val upstream: Flow<ScreenState>,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(WarmTransferEventFilter(collector))
    }
}
