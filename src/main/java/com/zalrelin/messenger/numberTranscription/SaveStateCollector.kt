package com.zalrelin.messenger.numberTranscription

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the finished or failed saves of the custom instructions (see FilteredFlow). Either way
 * the save is no longer in progress; a save that went through also marks the changes as saved,
 * which closes the screen. A failed save leaves the screen open with its error dialog.
 */
class SaveStateCollector(
    private val saveInProgressDelegate: MutableState<Boolean>,
    private val changesSavedDelegate: MutableState<Boolean>,
) : FlowCollector<NumberTranscriptionViewModel.ScreenState> {
    override suspend fun emit(value: NumberTranscriptionViewModel.ScreenState) {
        saveInProgressDelegate.value = false
        if (value.error == null && value.saved) {
            changesSavedDelegate.value = true
        }
    }
}
