/*
 * On each emitted ScreenState, clears the in-progress flag, then either shows a dialog or runs the
 * given action.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel.ScreenState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class AddNumberStateCollector(
    private val action: () -> Unit,
    private val callInProgress: MutableState<Boolean>,
    private val screenState: State<ScreenState>,
    private val dialogShown: MutableState<Boolean>
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        callInProgress.value = false
        // Reads the current screenState rather than the emitted value; when the number is in use
        // by an account, the dialog opens and action never runs.
        if (screenState.value.phoneNumberInUseByAccount) {
            dialogShown.value = true
        } else {
            action()
        }
    }
}
