package com.zalrelin.messenger.dialpad

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend action run on a coroutine scope for the given bottom sheet state.
 */
internal class ShowBottomSheetAction(
    private val bottomSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The work runs in the caller's coroutine and suspends for as
     * long as the sheet call does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.show()
    }
}
