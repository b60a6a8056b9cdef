/*
 * Flow wrapper that collects its upstream through OverrideStateFilter. Collectors see only
 * successful screen states that are no longer loading.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OverrideStateFlow(private val upstream: Flow<OverrideAutoReplyViewModel.ScreenState>) : Flow<OverrideAutoReplyViewModel.ScreenState> {

    override suspend fun collect(collector: FlowCollector<OverrideAutoReplyViewModel.ScreenState>) {
        upstream.collect(OverrideStateFilter(collector))
    }
}
