/*
 * A composable function object that draws the back icon tied to the given navigator, usable
 * anywhere a `@Composable () -> Unit` is expected.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

private class DeleteAccountScreen2Content(private val navigator: ComposeNavigator) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavBackIconWithNavigator(composeNavigator = navigator)
    }
}
