/*
 * On every emitted screen state, ignoring its content, sets the flag to false and then runs
 * whatever callback onDone holds at that moment.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

internal class DismissOnEmitCollector(
    private val flag: MutableState<Boolean>,
    private val onDone: State<() -> Unit>
): FlowCollector<PhoneTreeViewModel.ScreenState> {

    override suspend fun emit(value: PhoneTreeViewModel.ScreenState) {
        flag.value = false
        onDone.value.invoke()
    }

}
