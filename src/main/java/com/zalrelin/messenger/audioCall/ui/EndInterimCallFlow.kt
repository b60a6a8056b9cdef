/*
 * Exposes a screen-state flow in which each collector sees only the states that carry an
 * end-interim-call response or error.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EndInterimCallFlow(
    private val source: Flow<AudioCallViewModel.ScreenState>,
) : Flow<AudioCallViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AudioCallViewModel.ScreenState>) {
        source.collect(EndInterimCallFilter(collector))
    }
}
