package com.zalrelin.messenger.normeMex.autoReply.view.override

import kotlinx.coroutines.flow.FlowCollector

// Passes on only states that are successful and no longer loading.
class OverrideStateFilter(private val downstream: FlowCollector<OverrideAutoReplyViewModel.ScreenState>) : FlowCollector<OverrideAutoReplyViewModel.ScreenState> {

    /**
     * States still loading or not successful are dropped without emission, so downstream never
     * sees intermediate or failed states.
     */
    override suspend fun emit(value: OverrideAutoReplyViewModel.ScreenState) {
        if (value.success && !value.loading) downstream.emit(value)
    }
}
