/*
 * Draws NavigationBackButton for composeNavigator and passes it a lambda that calls onBackPressed
 * on the hosting Activity, doing nothing when the current Compose context is not an Activity.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationBackButton

internal class BackPressHandler(private val composeNavigator: ComposeNavigator) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val activity = LocalContext.current as? Activity
        NavigationBackButton(composeNavigator) { activity?.onBackPressed() }
    }
}
