/*
 * Reacts to each emitted screen state, whatever its content, by clearing the error flag and
 * reporting the phone_number_added message.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalrelin.messenger.R
import kotlinx.coroutines.flow.FlowCollector

internal class NumberAddedCollector(
    private val showError: MutableState<Boolean>,
    private val onNumberAdded: State<(Int) -> Unit>,
) : FlowCollector<AddNumberViewModel.ScreenState> {
    override suspend fun emit(value: AddNumberViewModel.ScreenState) {

        showError.value = false

        // Reading the State at emit time invokes the newest callback.
        onNumberAdded.value.invoke(R.string.phone_number_added)
    }
}
