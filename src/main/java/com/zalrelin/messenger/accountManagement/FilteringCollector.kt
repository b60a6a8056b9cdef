package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [downstream] only while [condition] is true.
 */
class FilteringCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val condition: State<Boolean>
) : FlowCollector<Boolean> {

    /**
     * Values arriving while condition is false are dropped, not buffered, so they never reach
     * downstream later.
     */
    override suspend fun emit(value: Boolean) {
        if (condition.value != true) return
        downstream.emit(value)
    }
}
