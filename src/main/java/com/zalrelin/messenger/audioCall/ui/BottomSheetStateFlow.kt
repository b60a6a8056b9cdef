/*
 * Wraps an upstream screen-state flow so each collector receives only the dial-interim response or
 * error states that BottomSheetFilterCollector lets through.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetStateFlow(
    private val upstream: Flow<ScreenState>
) : Flow<ScreenState> {

    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(BottomSheetFilterCollector(collector))
    }
}
