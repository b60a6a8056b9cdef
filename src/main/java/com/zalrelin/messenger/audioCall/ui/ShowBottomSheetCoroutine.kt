/*
 * Coroutine body that suspends until the modal bottom sheet is shown; unlike the hide body it sets
 * no current sheet.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowBottomSheetCoroutine(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.show()
    }
}
