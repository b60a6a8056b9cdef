/*
 * Navigation destination that joins three sources for the patient screen. scheduledFor and
 * requestedAt come from the typed route decoded from the back stack entry. The view model comes
 * from activityViewModel, and the cancellation token is held by the
 * AccountGraph.AccountRestoration instance given at construction.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.patient.restoration.RestorePatientScreen1 as RestorePatientScreen2
import com.zalrelin.messenger.accountManagement.RestorePatientScreen1 as RestorePatientDestination
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.activityViewModel

/**
 * routes supplies cancellationToken, which is read each time this composes.
 */
internal class PatientRestorationViewModelRoute(
    private val navigator: ComposeNavigator,
    private val routes: AccountGraph.AccountRestoration
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val parsed = backStackEntry.toRoute<RestorePatientDestination>()
        // This is the same CancelDeletionViewModel lookup AccountRestorationRoute uses. Arguments
        // are positional, so their order must match the screen's parameters.
        activityViewModel<CancelDeletionViewModel>().let { viewModel ->
            RestorePatientScreen2(
                navigator,
                viewModel,
                routes.cancellationToken,
                parsed.scheduledFor,
                parsed.requestedAt,
            )
        }
    }
}
