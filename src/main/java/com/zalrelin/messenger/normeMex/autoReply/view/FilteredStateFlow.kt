/*
 * Wraps an upstream screen-state flow so that each collector sees only the states
 * FilteredStateCollector accepts.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStateFlow(
    private val upstream: Flow<AutoReplyViewModel.ScreenState>,
) : Flow<AutoReplyViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AutoReplyViewModel.ScreenState>) {
        // The filter is built per collection, and the upstream is collected again on every collect
        // call.
        upstream.collect(
            FilteredStateCollector(
                downstream = collector,
            )
        )
    }
}
