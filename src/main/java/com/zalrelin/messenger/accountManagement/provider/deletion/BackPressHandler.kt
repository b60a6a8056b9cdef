/*
 * A composable function object that draws the back icon and, on tap, asks the hosting Activity to
 * handle a back press.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal class BackPressHandler(val composeNavigator: ComposeNavigator) : @Composable () -> Unit {
    private fun backPress(activity: Activity?) {
        activity?.onBackPressed()
    }

    @Composable
    override fun invoke() {
        // The cast yields null when the Compose context is not an Activity, and the tap then does
        // nothing.
        val activity = LocalContext.current as? Activity
        NavBackIcon(
            composeNavigator = composeNavigator,
            onClick = { backPress(activity) }
        )
    }
}
