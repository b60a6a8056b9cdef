/*
 * Wraps a screen state flow so that each of its collectors receives only the states that
 * ActiveCallFilterCollector lets through.
 */
package com.zalrelin.messenger.dialpad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveCallFlow(val originFlow: Flow<DialpadViewModel.ScreenState>) : Flow<DialpadViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<DialpadViewModel.ScreenState>) {
        originFlow.collect(ActiveCallFilterCollector(collector))
    }

}
