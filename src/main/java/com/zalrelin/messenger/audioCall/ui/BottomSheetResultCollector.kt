/*
 * Handles dial-interim results for the bottom sheet. Each emitted state clears the dial flag at
 * once, then a coroutine on the given scope does the rest. A missing or failed response only
 * clears the end state. A successful response hides the add-call keypad if that sheet is showing,
 * adds the new call group to the service and then clears the end state.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.call.keypad.BottomSheet
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BottomSheetResultCollector(
    private val scope: CoroutineScope,
    private val dialFlag: MutableState<Boolean>,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: AudioCallViewModel,
    private val currentBottomSheet: MutableState<BottomSheet?>,
    private val serviceUpdated: State<AudioCallService?>
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        handleBottomSheetState(value)
    }

    private suspend fun handleBottomSheetState(state: ScreenState) {
        // The flag is reset inside emit itself, before launching, so it is cleared even if the
        // launched work is delayed or cancelled.
        dialFlag.value = false
        scope.launch {
            val res = state.dialInterimCallResponse
            // A null response covers the case where only an error is set; the error gets no
            // handling beyond clearing the end state.
            if (res == null || !res.success) {
                viewModel.clearEndState()
                return@launch
            }

            // Update the sheet while the add-call keypad is showing
            if (currentBottomSheet.value is BottomSheet.AddCallKeypad) {
                // hide suspends until the sheet is hidden, so the call group is added only after
                // the keypad sheet is gone.
                bottomSheetState.hide()
            }

            // Add call group
            serviceUpdated.value?.addCallGroup(res.interimGroup, res.callSyncData)
            viewModel.clearEndState()
        }
    }
}
