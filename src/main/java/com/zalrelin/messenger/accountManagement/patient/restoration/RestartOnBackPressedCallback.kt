/*
 * Handles back presses, enabled from construction, by finishing the given activity and then
 * running the supplied restart action.
 */
package com.zalrelin.messenger.accountManagement.patient.restoration

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class RestartOnBackPressedCallback(private val activity: ComponentActivity, private val restartApp: () -> Unit) :
    OnBackPressedCallback(true) {
    // Finish the activity and restart the app.
    override fun handleOnBackPressed() {
        activity.finish()
        restartApp()
    }
}
