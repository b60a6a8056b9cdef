/*
 * When invoked as a callback, sets the shared dismiss-progress Compose state to true, so anything
 * reading it recomposes.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState

class DismissProgressAction(private val dismissDialogueProgress: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        dismissDialogueProgress.value = true
    }
}
