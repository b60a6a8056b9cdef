/*
 * Suspending action that opens the held modal bottom sheet, resuming when show() returns; the
 * scope argument plays no part.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowSheetAfterMenuAction(
    private val bottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.show()
    }
}
