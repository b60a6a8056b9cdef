/*
 * Wraps an upstream ScreenState flow, so collectors get only states where the number was added and
 * loading has ended.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddNumberFilterFlow(
    private val upstream: Flow<ScreenState>
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Each collect call wraps its own collector, so collections share no state.
        upstream.collect(AddNumberFilterCollector(collector))
    }
}
