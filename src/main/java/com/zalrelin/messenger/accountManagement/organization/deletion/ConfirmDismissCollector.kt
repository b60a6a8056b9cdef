package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

// Once signed out, clears the in-progress flag and runs the latest next action.
internal class ConfirmDismissCollector(
    private val signedOut: State<Boolean>,
    private val signOutInProgress: MutableState<Boolean>,
    private val onNextAction: State<() -> Unit>,
) : FlowCollector<Boolean?> {

    /**
     * Emitted values are ignored; only the signed-out state decides whether the next action runs.
     */
    override suspend fun emit(value: Boolean?) {
        if (readSignedOut(signedOut) != true) return

        // The flag is cleared before the action runs, so the action sees sign-out as no longer in
        // progress.
        writeSignOutInProgress(signOutInProgress, false)
        (readOnNextAction(onNextAction)).invoke()
    }
}
