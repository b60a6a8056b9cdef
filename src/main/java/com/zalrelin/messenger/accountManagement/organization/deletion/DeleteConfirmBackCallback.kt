package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.c2_2

// Ignores back presses while a sign-out is running; otherwise marks it as started and runs it.
class DeleteConfirmBackCallback internal constructor(
    private val onBack: () -> c2_2,
    private val signOutInProgress: MutableState<Boolean>,
) : OnBackPressedCallback(true) {

    /**
     * The flag is set before onBack runs, so a second press during the sign-out returns early
     * instead of starting it again.
     */
    override fun handleOnBackPressed() {
        if (readSignOutInProgress(signOutInProgress)) return

        writeSignOutInProgress(signOutInProgress, true)
        onBack.invoke()
    }
}
