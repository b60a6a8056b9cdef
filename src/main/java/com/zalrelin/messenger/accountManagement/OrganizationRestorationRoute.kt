/*
 * Navigation destination that shows AccountAlreadyCreatedOrganization, imported under the alias
 * RestoreOrganizationScreen3, passing only the navigator. It reads no arguments from the back
 * stack entry and ignores the animation scope.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.accountManagement.organization.restoration.AccountAlreadyCreatedOrganization as RestoreOrganizationScreen3
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class OrganizationRestorationRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        RestoreOrganizationScreen3(navigator)
    }
}
