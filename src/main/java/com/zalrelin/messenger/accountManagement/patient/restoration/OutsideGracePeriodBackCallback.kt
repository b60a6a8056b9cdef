/*
 * Handles the system back press on this screen by finishing the given activity and then running
 * the supplied restart action.
 */
package com.zalrelin.messenger.accountManagement.patient.restoration

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

class OutsideGracePeriodBackCallback(
    private val activity: ComponentActivity,
    private val restartAppAction: () -> Unit,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finish()
        restartAppAction()
    }
}
