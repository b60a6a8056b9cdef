package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the screen states that show a confirmed restore as done: ends the pending restore and
 * tells the caller.
 */
internal class RestoreCollector(
    private val onRestored: () -> Unit,
    private val restoreTranscriptInProgress: MutableState<Boolean>,
) : FlowCollector<ViewModel.ScreenState> {
    override suspend fun emit(value: ViewModel.ScreenState) {
        restoreTranscriptInProgress.value = false
        onRestored()
    }
}
