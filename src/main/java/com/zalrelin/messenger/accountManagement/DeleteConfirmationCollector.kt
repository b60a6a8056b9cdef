/*
 * Flow collector that ignores the emitted value and reacts only to condition. When condition is
 * true at emit time, it lowers the shared back-press flag and calls whatever lambda action holds
 * at that moment.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Once [condition] is true, clears [backPressed] and runs the latest [action].
 */
internal class DeleteConfirmationCollector<T> internal constructor(
    private val condition: State<Boolean>,
    private val backPressed: MutableState<Boolean>,
    private val action: State<() -> Unit>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (condition.value != true) return
        backPressed.value = false
        action.value.invoke()
    }
}
