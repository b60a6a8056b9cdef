/*
 * Navigation destination that rebuilds the OutsideGracePeriodScreenOrganization route object from
 * the back stack entry and hands its fields to the composable of the same simple name, with an
 * import alias telling the two apart. The animation scope is not used.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.organization.restoration.OutsideGracePeriodScreenOrganization
import com.zalrelin.messenger.accountManagement.OutsideGracePeriodScreenOrganization as OutsideGracePeriodOrganizationDestination
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class OrganizationRestorationEntryRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val parsed = backStackEntry.toRoute<OutsideGracePeriodOrganizationDestination>()
        // Arguments are positional in the order requestedAt, name, requestedBy, so any change to
        // the screen's parameter order has to be matched here.
        OutsideGracePeriodScreenOrganization(
            navigator,
            parsed.requestedAt,
            parsed.name,
            parsed.requestedBy,
        )
    }
}
