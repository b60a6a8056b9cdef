/*
 * Navigation destination that rebuilds the OutsideGracePeriodScreenPatient route object from the
 * back stack entry and passes its requestedAt to the composable of the same simple name. An import
 * alias keeps the two apart.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.patient.restoration.OutsideGracePeriodScreenPatient
import com.zalrelin.messenger.accountManagement.OutsideGracePeriodScreenPatient as OutsideGracePeriodPatientDestination
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class PatientRestorationEntryRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // toRoute decodes the entry's arguments; the route class must match the one this
        // destination was registered with.
        val parsed = backStackEntry.toRoute<OutsideGracePeriodPatientDestination>()
        OutsideGracePeriodScreenPatient(navigator, parsed.requestedAt)
    }
}
