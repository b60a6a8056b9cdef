package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over a CoroutineScope, so it can be passed where a LaunchedEffect-style block is
 * expected.
 */
internal class BottomSheetRevealEffect(
    private val bottomSheetState: ModalBottomSheetState
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the sheet state's m() as the effect body; the scope argument is never used.
        bottomSheetState.m()
    }
}
