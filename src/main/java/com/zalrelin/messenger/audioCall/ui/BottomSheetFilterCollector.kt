/*
 * Passes on only screen states that carry a dial-interim response or a dial-interim error, and
 * drops every other state before the wrapped collector sees it.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class BottomSheetFilterCollector(
    private val downstream: FlowCollector<ScreenState>
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        if (value.dialInterimCallResponse != null || value.dialInterimCallError != null) {
            downstream.emit(value)
        }
    }
}
