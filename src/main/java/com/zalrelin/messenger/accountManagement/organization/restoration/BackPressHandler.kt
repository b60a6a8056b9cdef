/*
 * Back presses, while this callback is registered and enabled, close the given activity and then
 * run the supplied restart action.
 */
package com.zalrelin.messenger.accountManagement.organization.restoration

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

internal class BackPressHandler(
    private val activity: ComponentActivity,
    private val restartApp: () -> Unit,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
        restartApp()
    }
}
