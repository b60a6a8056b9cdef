/*
 * Registers the patient account-deletion flow as a nested navigation graph whose route is
 * PatientAccountDeletion and whose first screen is DeleteAccountScreen1. Every destination except
 * FinalAlertScreen finds the graph's own back-stack entry and asks Hilt for an
 * AccountDeletionViewModel scoped to it. The screens and the error dialog therefore share one view
 * model and its screenState for as long as the graph stays on the back stack. Forward moves go
 * through composeNavigator, for example FinalAlertScreen moving on to DeleteConfirmationScreen.
 */
package com.zalrelin.messenger.accountManagement.patient.nav

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.DeleteConfirmationScreen
import com.zalrelin.messenger.accountManagement.DeleteAccountScreen1
import com.zalrelin.messenger.accountManagement.DeleteAccountScreen2
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.FinalAlertScreen
import com.zalrelin.messenger.accountManagement.PatientAccountDeletion
import com.zalrelin.messenger.accountManagement.ErrorDialog as ErrorDialogMain
import com.zalrelin.messenger.accountManagement.patient.deletion.DeleteAccountScreen1
import com.zalrelin.messenger.accountManagement.patient.deletion.DeleteAccountScreen2
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

fun NavGraphBuilder.patientAccountDeletionNavigation(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    // The graph entry created here becomes the parent entry that the child destinations look up,
    // and it carries the PatientAccountDeletion arguments that toRoute reads back.
    navigation<PatientAccountDeletion>(
        startDestination = DeleteAccountScreen1,
    ) {
        addDeletionScreens(composeNavigator, navController)
    }
}

private fun NavGraphBuilder.addDeletionScreens(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    composable<DeleteAccountScreen1> { navBackStackEntry ->
        // get the parent entry of the current destination
        val parentEntry =
            remember(navBackStackEntry) {
                // Keying remember on the child entry means the lookup runs once per entry, not on
                // every recomposition; getBackStackEntry throws if the graph entry is not on the
                // back stack.
                navController.getBackStackEntry<PatientAccountDeletion>()
            }
        val account = parentEntry.toRoute<PatientAccountDeletion>()

        // get the ViewModel from the parent entry
        val deletionViewModel: AccountDeletionViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )

        // The view model passed here is the graph-scoped instance, so state set on this screen is
        // still there on the later screens.
        DeleteAccountScreen1(
            composeNavigator = composeNavigator,
            viewModel = deletionViewModel,
        )
    }

    // The grace period comes from this child entry's own route arguments, while the account route
    // comes from the parent graph entry.
    composable<DeleteAccountScreen2> { navBackStackEntry ->
        val route: DeleteAccountScreen2 = navBackStackEntry.toRoute()
        // get the parent entry of the current destination
        val parentEntry =
            remember(navBackStackEntry) {
                navController.getBackStackEntry<PatientAccountDeletion>()
            }
        val account = parentEntry.toRoute<PatientAccountDeletion>()
        // get the ViewModel from the parent entry
        val deletionViewModel: AccountDeletionViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )

        // This destination reads from two routes: the parent graph's PatientAccountDeletion is
        // passed as route, and the child's deletionGracePeriod is passed as the threshold in days.
        DeleteAccountScreen2(
            composeNavigator = composeNavigator,
            viewModel = deletionViewModel,
            route = account,
            accountInactivityDeletionThresholdDays = route.deletionGracePeriod,
        )
    }

    composable<FinalAlertScreen> {
        FinalAlertScreen(
            onNext = {
                composeNavigator.navigateTo(DeleteConfirmationScreen)
            },
        )
    }

    composable<DeleteConfirmationScreen> { navBackStackEntry ->
        // get the parent entry of the current destination
        val parentEntry =
            remember(navBackStackEntry) {
                navController.getBackStackEntry<PatientAccountDeletion>()
            }

        // get the ViewModel from the parent entry
        val deletionViewModel: AccountDeletionViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )

        // This reads screenState's current value without collecting it, and the safe call gives
        // null when deleteAccount is null.
        val scheduledDate = deletionViewModel.screenState.value.deleteAccount?.scheduledFor
        DeleteConfirmationScreen(
            composeNavigator = composeNavigator,
            viewModel = deletionViewModel,
            timestamp = scheduledDate,
        )
    }

    // Default DialogProperties let the dialog be dismissed by the back button or a tap outside it.
    dialog<ErrorDialog>(
        dialogProperties = DialogProperties(),
    ) { navBackStackEntry ->
        val parentEntry =
            remember(navBackStackEntry) {
                navController.getBackStackEntry<PatientAccountDeletion>()
            }
        // This is the same graph-scoped instance the screens use, so the dialog sees the error
        // they stored in screenState.
        val dialogViewModel: AccountDeletionViewModel =
            hiltViewModel(
                viewModelStoreOwner = parentEntry,
            )
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // it recomposes the dialog when the error changes.
        val screenState by dialogViewModel.screenState.collectAsStateWithLifecycle()
        ErrorDialogMain(composeNavigator = composeNavigator, error = screenState.error) {
            // The trailing lambda given to ErrorDialogMain calls errorShown on the shared view
            // model, which keeps the error's state handling in one place.
            dialogViewModel.errorShown()
        }
    }
}
