/*
 * Adapts DeactivateOnlyAdminScreen to the composable content signature of a navigation
 * destination, so an instance can be registered directly as that destination's content. The scope
 * and back-stack entry are ignored, and only the navigator reaches the screen.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateOnlyAdminScreen
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class ProviderDeletionRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        DeactivateOnlyAdminScreen(navigator)
    }
}
