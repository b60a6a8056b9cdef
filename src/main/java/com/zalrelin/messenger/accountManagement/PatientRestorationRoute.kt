/*
 * Navigation destination that shows AccountAlreadyCreatedPatient, imported under the alias
 * RestorePatientScreen1, passing only the navigator. Nothing is read from the back stack entry or
 * the animation scope.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.accountManagement.patient.restoration.AccountAlreadyCreatedPatient as RestorePatientScreen1
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class PatientRestorationRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        RestorePatientScreen1(navigator)
    }
}
