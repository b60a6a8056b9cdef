/*
 * Forwards a screen state downstream only when a toggle response is present and loading has
 * stopped, or when an error is set.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import kotlinx.coroutines.flow.FlowCollector

class ToggleStateFilterCollector(
    private val downstream: FlowCollector<AutoReplyViewModel.ScreenState>,
) : FlowCollector<AutoReplyViewModel.ScreenState> {
    override suspend fun emit(value: AutoReplyViewModel.ScreenState) {
        // Error states always pass, even while loading is true.
        if (
            (value.toggleAutoReplyResponse != null && !value.loading) ||
            value.error != null
        ) {
            downstream.emit(value)
        }
    }
}
