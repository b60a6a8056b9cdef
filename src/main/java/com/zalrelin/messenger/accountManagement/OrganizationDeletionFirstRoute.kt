/*
 * Adapts DeleteOrgNotAdminScreen to the composable content signature of a navigation destination,
 * so an instance can be registered directly as that destination's content. The animation scope and
 * back-stack entry are ignored, and only the navigator is passed through.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.accountManagement.organization.deletion.DeleteOrgNotAdminScreen
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class OrganizationDeletionFirstRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        DeleteOrgNotAdminScreen(navigator)
    }
}
