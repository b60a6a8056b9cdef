/*
 * Coroutine body that suspends until the modal bottom sheet has hidden, then clears the current
 * sheet by passing null; the scope argument is unused.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import app.call.keypad.BottomSheet

internal class HideBottomSheetCoroutine(
    private val bottomSheetState: ModalBottomSheetState,
    private val updateCurrentBottomSheet: (BottomSheet?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
        // Runs only after hide() returns, so the current sheet is cleared once the sheet is out of
        // view; if hide() throws, for example on cancellation, the callback is skipped.
        updateCurrentBottomSheet(null)
    }
}
