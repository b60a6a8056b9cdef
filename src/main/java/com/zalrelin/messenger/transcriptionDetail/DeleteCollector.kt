package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the screen states that show a confirmed delete as done: ends the pending delete (so the
 * effect stops and delete and restore taps work again) and tells the caller through the newest
 * onDeleted.
 */
internal class DeleteCollector(
    private val deleteTranscriptInProgress: MutableState<Boolean>,
    private val onDeleted: State<() -> Unit>,
) : FlowCollector<ViewModel.ScreenState> {
    override suspend fun emit(value: ViewModel.ScreenState) {
        deleteTranscriptInProgress.value = false
        onDeleted.value()
    }
}
