package com.zalrelin.messenger.accountManagement.organization.restoration

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Finishes the activity and restarts the app when back is pressed.
 */
internal class RestoreBackPressCallback(
    private val activity: ComponentActivity,
    private val restartApp: () -> Unit,
) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so it overrides the default back handling.
     */
    override fun handleOnBackPressed() {
        activity.finish()
        restartApp()
    }
}
