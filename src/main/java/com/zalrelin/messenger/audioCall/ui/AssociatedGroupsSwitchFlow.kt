/*
 * Wraps a screen-state flow so that each collector receives only the states that carry an
 * associated-groups switch response or error.
 */
package com.zalrelin.messenger.audioCall.ui

import com.zalrelin.messenger.audioCall.AudioCallViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssociatedGroupsSwitchFlow(
    private val source: Flow<AudioCallViewModel.ScreenState>
) : Flow<AudioCallViewModel.ScreenState> {

    override suspend fun collect(collector: FlowCollector<AudioCallViewModel.ScreenState>) {
        source.collect(AssociatedGroupsSwitchFilter(collector))
    }
}
