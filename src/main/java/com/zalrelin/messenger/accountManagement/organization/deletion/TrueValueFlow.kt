/*
 * Each collect wraps the downstream collector in FilteredEmitCollector, which gates every upstream
 * value on the signed-out state.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards upstream values only while the signed-out state reads true.
class TrueValueFlow(
    private val upstream: Flow<Boolean?>,
    private val signedOut: State<Boolean>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(FilteredEmitCollector(collector, signedOut))
    }

    class FilteredEmitCollector(
        private val downstream: FlowCollector<Boolean?>,
        private val signedOut: State<Boolean>,
    ) : FlowCollector<Boolean?> {

        /**
         * The state is read at emit time, not when collect starts. Values that arrive before
         * sign-out are dropped rather than held, and a null value still passes once signed out.
         */
        override suspend fun emit(value: Boolean?) {
            if (readSignedOut(signedOut) != true) return

            downstream.emit(value)
        }
    }
}
