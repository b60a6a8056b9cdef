/*
 * Registers the account deactivation flow as a nested navigation graph routed by
 * ProviderAccountDeactivation, whose first screen is the first admin deactivation screen. One
 * helper adds the two admin screens and another adds the final alert, delete confirmation and
 * error dialog. Every destination except the final alert looks up the graph's own back stack entry
 * and uses it as the ViewModel owner, so they share one ProviderAccountDeactivationViewModel while
 * the graph stays on the back stack. Forward moves go through ComposeNavigator, and navController
 * is used only to find that parent entry.
 */
package com.zalrelin.messenger.accountManagement.provider.nav

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.DeactivateAccountAdminScreen1 as DeactivateAccountAdminScreen
import com.zalrelin.messenger.accountManagement.DeactivateAccountAdminScreen2
import com.zalrelin.messenger.accountManagement.DeleteConfirmationScreen
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.ErrorDialog as ErrorDialogMain
import com.zalrelin.messenger.accountManagement.FinalAlertScreen
import com.zalrelin.messenger.accountManagement.ProviderAccountDeactivation
import com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateAccountAdminScreen2 as DeactivateAccountAdminScreen2Main
import com.zalrelin.messenger.accountManagement.provider.deletion.DeactivateAccountAdminScreen1 as DeactivateAccountAdminScreenMain
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

fun NavGraphBuilder.providerAccountDeactivationNavigation(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    // The start destination is DeactivateAccountAdminScreen1 under its import alias, so entering
    // the graph opens that screen first.
    navigation<ProviderAccountDeactivation>(
        startDestination = DeactivateAccountAdminScreen
    ) {
        addDeactivationDestinations(composeNavigator, navController)
        addDeactivationFeedbackDestinations(composeNavigator, navController)
    }
}

internal fun NavGraphBuilder.addDeactivationDestinations(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    // Entry point
    composable<DeactivateAccountAdminScreen> {
        // Keyed on this entry so the lookup runs once per entry rather than on every
        // recomposition; the graph entry must be on the back stack or getBackStackEntry throws.
        val parentEntry = remember(it) {
            navController.getBackStackEntry<ProviderAccountDeactivation>()
        }
        val deactivation = parentEntry.toRoute<ProviderAccountDeactivation>()
        // Scoping to the graph entry instead of this screen's entry lets later screens see the
        // state this screen produced.
        val deactivationVM: ProviderAccountDeactivationViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry
        )
        DeactivateAccountAdminScreenMain(
            composeNavigator = composeNavigator,
            viewModel = deactivationVM
        )
    }

    // Second admin deactivation screen
    composable<DeactivateAccountAdminScreen2> {
        // Arguments of this screen's own route, passed on alongside the graph route arguments.
        val screenInfo = it.toRoute<DeactivateAccountAdminScreen2>()
        val parentEntry = remember(it) {
            navController.getBackStackEntry<ProviderAccountDeactivation>()
        }
        val deactivation = parentEntry.toRoute<ProviderAccountDeactivation>()
        val deactivationVM: ProviderAccountDeactivationViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry
        )
        DeactivateAccountAdminScreen2Main(
            composeNavigator = composeNavigator,
            viewModel = deactivationVM,
            deactivation,
            screenRoute = screenInfo
        )
    }
}

// The feedback destinations show the user how the deactivation went: the final alert, the delete
// confirmation and the error dialog.
internal fun NavGraphBuilder.addDeactivationFeedbackDestinations(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    // Final alert screen continues to the delete confirmation
    val onFinalAlertContinue: () -> Unit = { composeNavigator.navigateTo(DeleteConfirmationScreen) }
    // Needs no ViewModel; its only action is the continue lambda defined above.
    composable<FinalAlertScreen> {
        FinalAlertScreen(onFinalAlertContinue)
    }

    // DeleteConfirmationScreen
    composable<DeleteConfirmationScreen> {
        val parentEntry = remember(it) {
            navController.getBackStackEntry<ProviderAccountDeactivation>()
        }
        val deactivationVM: ProviderAccountDeactivationViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry
        )
        // Reads the state's current value without collecting it, so scheduledFor is null whenever
        // no deleteAccount result is present yet.
        val account = deactivationVM.screenState.value.deleteAccount

        val scheduledFor = account?.scheduledFor
        DeleteConfirmationScreen(
            composeNavigator = composeNavigator,
            viewModel = deactivationVM,
            timestamp = scheduledFor,
        )
    }

    // Collecting with the lifecycle keeps the dialog's error in step with the shared state.
    // onErrorShown reports back to the same graph-scoped ViewModel once the dialog has shown the
    // error.
    dialog<ErrorDialog> { backStackEntry ->
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<ProviderAccountDeactivation>()
        }
        val deactivationVM: ProviderAccountDeactivationViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry
        )
        val screenState by deactivationVM.screenState.collectAsStateWithLifecycle()

        ErrorDialogMain(
            composeNavigator = composeNavigator,
            error = screenState.error,
            onErrorShown = {
                deactivationVM.errorShown()
            }
        )
    }
}
