/*
 * Flow wrapper that collects upstream through a FilteringCollector, so a value reaches the
 * collector only if condition is true at the moment it is emitted.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteConfirmationFlow(
    private val upstream: Flow<Boolean>,
    private val condition: State<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector<Boolean>(collector, condition))
    }
}
