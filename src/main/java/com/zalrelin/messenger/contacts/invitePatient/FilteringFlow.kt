/*
 * Each collect subscribes to upstream anew and lets through only non-loading states that carry
 * send data or a send error.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(
    private val upstream: Flow<ViewModel.ScreenState>
) : Flow<ViewModel.ScreenState> {

    override suspend fun collect(collector: FlowCollector<ViewModel.ScreenState>) {
        upstream.collect(FilteringCollector(collector))
    }
}
