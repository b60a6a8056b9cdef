/*
 * Navigation destination that shows RestorePatientScreen3 with only the navigator. It reads no
 * arguments from the back stack entry and ignores the animation scope, so all of the screen's
 * behaviour comes from that composable.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.accountManagement.patient.restoration.RestorePatientScreen3
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class PatientRestorationDialogRoute(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        RestorePatientScreen3(navigator)
    }
}
