/*
 * Wraps an upstream flow of flag triples so that collecting it forwards only triples with at least
 * one flag set; each collect subscribes upstream again through a new filtering collector.
 */
package com.zalrelin.messenger.nux

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnterEmailFilterFlow(
    private val upstream: Flow<Triple<Boolean, Boolean, Boolean>>,
) : Flow<Triple<Boolean, Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<Boolean, Boolean, Boolean>>) {
        upstream.collect(EnterEmailFilterCollector(collector))
    }
}

/**
 * Passes a value on only when at least one of its flags is set.
 */
class EnterEmailFilterCollector(
    private val downstream: FlowCollector<Triple<Boolean, Boolean, Boolean>>,
) :
    FlowCollector<Triple<Boolean, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, Boolean, Boolean>) {
        val finishedOutcome =
            value.first || value.second || value.third

        // For example, (false, false, false) is dropped, while (false, false, true) is passed on.
        if (finishedOutcome) {
            downstream.emit(value)
        }
    }
}
