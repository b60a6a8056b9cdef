/*
 * Navigation destination that rebuilds its typed route object from the back stack entry and shows
 * RestoreOrganizationScreen2 with the organization name. Two types share the simple name
 * RestoreOrganizationScreen2, so an import alias keeps the route class apart from the screen
 * composable.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.organization.restoration.RestoreOrganizationScreen2
import com.zalrelin.messenger.accountManagement.RestoreOrganizationScreen2 as RestoreOrganizationDestination
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class OrganizationRestorationDialogRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // toRoute decodes the entry's arguments into the route class, so that class must match the
        // destination this route was registered for.
        val parsed = backStackEntry.toRoute<RestoreOrganizationDestination>()
        RestoreOrganizationScreen2(navigator, parsed.name)
    }
}
