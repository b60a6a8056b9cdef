/*
 * Forwards a screen state to the wrapped collector only when it holds a merge-interim-call
 * response or error. States with neither are dropped without notice.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    private val collector: FlowCollector<AudioCallViewModel.ScreenState>
) : FlowCollector<AudioCallViewModel.ScreenState> {
    override suspend fun emit(value: AudioCallViewModel.ScreenState) {
        if (value.mergeInterimCallResponse != null || value.mergeInterimCallError != null) {
            collector.emit(value)
        }
    }
}
