/*
 * A no-argument callback that, once invoked, sets the shared dismiss-progress flag to true.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState

internal class DismissDialogueAction(
    private val dismissDialogueProgress: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        dismissDialogueProgress.value = true
    }
}
