package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over a CoroutineScope, so it can be passed where a LaunchedEffect-style block is
 * expected.
 */
internal fun BottomSheetRevealEffect(
    bottomSheetState: ModalBottomSheetState
): suspend CoroutineScope.() -> Unit = {
        // Reveals the sheet as the effect body; the scope is never used.
        bottomSheetState.show()
    }
