/*
 * Wraps the navigator in a composable function object whose only content, when invoked, is the
 * back navigation icon bound to that navigator.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

internal class DeactivateScreenContent(
    private val composeNavigator: ComposeNavigator
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavBackIconWithNavigator(composeNavigator)
    }
}
