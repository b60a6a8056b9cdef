/*
 * A Flow of ScreenState whose collectors see only upstream states with a non-null activeAction.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(
    private val upstream: Flow<ViewModel.ScreenState>
) : Flow<ViewModel.ScreenState> {

    override suspend fun collect(collector: FlowCollector<ViewModel.ScreenState>) {
        // Each collection wraps its collector anew.
        upstream.collect(FilteringCollector(collector))
    }
}
