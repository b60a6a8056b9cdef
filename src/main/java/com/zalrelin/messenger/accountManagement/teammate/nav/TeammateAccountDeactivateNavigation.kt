/*
 * Registers a nested navigation graph for deactivating a teammate account. It starts at the plain
 * deactivation screen and also holds a second screen that takes an alternate entity id, plus an
 * error dialog. The entity to remove and the navigator come from the caller and are handed
 * unchanged to each screen's content. Each destination looks up the graph's own back stack entry
 * and asks Hilt for the view model there, so the screens and the dialog work on the same state.
 */
package com.zalrelin.messenger.accountManagement.teammate.nav

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.DeactivateTeammateScreen1 as DeactivateTeammateScreen
import com.zalrelin.messenger.accountManagement.DeactivateTeammateScreen2 as DeactivateTeammateScreenArgs
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.ErrorDialog as ErrorDialogContent
import com.zalrelin.messenger.accountManagement.TeammateAccountDeactivationRoute
import com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen1 as DeactivateTeammateContent
import com.zalrelin.messenger.accountManagement.teammate.deletion.DeactivateTeammateScreen2 as DeactivateTeammateWithAlternateContent
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity

// Every destination shares one view model, scoped to the nested graph's back stack entry.
fun NavGraphBuilder.teammateAccountDeactivateNavigation(
    entityToRemove: SimpleEntity,
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) = navigation<TeammateAccountDeactivationRoute>(
    startDestination = DeactivateTeammateScreen,
) {
    composable<DeactivateTeammateScreen> { backStackEntry ->
        val authGraphEntry = remember(backStackEntry) {
            // Remembered per back stack entry so the graph entry lookup runs once for that entry
            // rather than on every recomposition; the graph route is on the back stack while any
            // of its destinations is shown.
            navController.getBackStackEntry<TeammateAccountDeactivationRoute>()
        }
        val teammateAccountDeactivationRoute = authGraphEntry.toRoute<TeammateAccountDeactivationRoute>()
        // Passing the graph entry instead of backStackEntry is what makes this the shared
        // instance; backStackEntry would give this screen a view model of its own.
        val viewModel = hiltViewModel<TeammateAccountDeactivationViewModel>(authGraphEntry)
        DeactivateTeammateContent(
            composeNavigator,
            entityToRemove,
            viewModel,
        )
    }
    composable<DeactivateTeammateScreenArgs> { backStackEntry ->
        val authGraphEntry = remember(backStackEntry) {
            navController.getBackStackEntry<TeammateAccountDeactivationRoute>()
        }
        val teammateAccountDeactivationRoute = authGraphEntry.toRoute<TeammateAccountDeactivationRoute>()
        // The alternate entity id travels in this destination's own route, so it is read from
        // backStackEntry, not from the graph entry.
        val args = backStackEntry.toRoute<DeactivateTeammateScreenArgs>()
        val viewModel = hiltViewModel<TeammateAccountDeactivationViewModel>(authGraphEntry)

        DeactivateTeammateWithAlternateContent(
            composeNavigator,
            entityToRemove,
            args.alternateEntityId,
            viewModel
        )
    }
    dialog<ErrorDialog>(
        dialogProperties = DialogProperties(),
    ) { backStackEntry ->
        val authGraphEntry = remember(backStackEntry) {
            navController.getBackStackEntry<TeammateAccountDeactivationRoute>()
        }

        val viewModel: TeammateAccountDeactivationViewModel = hiltViewModel(authGraphEntry)

        // Lifecycle-aware collection stops collecting while the dialog's entry is below the
        // started state.
        val state by viewModel.screenState.collectAsStateWithLifecycle()

        ErrorDialogContent(
            composeNavigator,
            state.error,
            { viewModel.errorShown() },
        )
    }
}
