/*
 * Builds the nested navigation graph for deleting an organization. Entering the
 * OrganizationDeletion route opens the first deletion screen. The second screen takes a grace
 * period from its own route. The final alert then leads, through ComposeNavigator, to the
 * confirmation screen, and an error dialog is registered in the same graph. Screens read the
 * parent graph's back stack entry to recover the arguments passed when the flow was entered.
 */
package com.zalrelin.messenger.accountManagement.organization.nav

import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.zalrelin.messenger.accountManagement.DeleteConfirmationOrganizationScreen
import com.zalrelin.messenger.accountManagement.DeleteOrganizationScreen1 as DeleteOrganizationScreen1Serializer
import com.zalrelin.messenger.accountManagement.DeleteOrganizationScreen2
import com.zalrelin.messenger.accountManagement.ErrorDialog
import com.zalrelin.messenger.accountManagement.FinalAlertScreen
import com.zalrelin.messenger.accountManagement.OrganizationDeletion
import com.zalrelin.messenger.accountManagement.organization.deletion.DeleteOrganizationScreen
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.activityViewModel

/**
 * Registers the organization deletion flow as a nested graph under [OrganizationDeletion].
 * Screens share one activity-scoped [OrganizationDeletionViewModel].
 */
fun NavGraphBuilder.organizationDeletionNavigation(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
) {
    navigation<OrganizationDeletion>(
        startDestination = DeleteOrganizationScreen1Serializer,
    ) {
        composable<DeleteOrganizationScreen1Serializer> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // Keyed on this entry so the lookup runs once per destination instance rather than
                // on every recomposition; getBackStackEntry throws if the OrganizationDeletion
                // graph is not on the back stack.
                navController.getBackStackEntry<OrganizationDeletion>()
            }
            // Decodes the arguments stored on the parent graph entry, not on this screen's own
            // entry.
            val organizationDeletion = parentEntry.toRoute<OrganizationDeletion>()
            val viewModel = activityViewModel<OrganizationDeletionViewModel>()
            DeleteOrganizationScreen(composeNavigator, viewModel)
        }

        composable<DeleteOrganizationScreen2> { backStackEntry ->
            val route = backStackEntry.toRoute<DeleteOrganizationScreen2>()
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<OrganizationDeletion>()
            }
            val organizationDeletion = parentEntry.toRoute<OrganizationDeletion>()
            val viewModel = activityViewModel<OrganizationDeletionViewModel>()
            // Fully qualified because the imported DeleteOrganizationScreen2 names the route
            // class, while the screen composable with the same simple name lives in the deletion
            // package; the grace period comes from this destination's route and the rest from the
            // parent route.
            com.zalrelin.messenger.accountManagement.organization.deletion.DeleteOrganizationScreen2(
                composeNavigator,
                viewModel,
                organizationDeletion,
                route.deletionGracePeriod
            )
        }

        // Created once while the graph is built and shared by every composition of the final alert
        // destination.
        val onFinalAlertNext: () -> Unit = {
            composeNavigator.navigateTo(DeleteConfirmationOrganizationScreen)
        }

        composable<FinalAlertScreen> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<OrganizationDeletion>()
            }
            FinalAlertScreen(onFinalAlertNext)
        }

        composable<DeleteConfirmationOrganizationScreen> { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry<OrganizationDeletion>()
            }
            val viewModel = activityViewModel<OrganizationDeletionViewModel>()
            // Qualified for the same reason: the imported simple name refers to the route object.
            com.zalrelin.messenger.accountManagement.organization.deletion.DeleteConfirmationOrganizationScreen(
                composeNavigator,
                viewModel
            )
        }

        // Each composition of the dialog constructs the screen content holder and invokes it with
        // the dialog's back stack entry.
        dialog<ErrorDialog>(
            dialogProperties = DialogProperties(),
            content = { OrganizationDeletionScreenContent(composeNavigator, navController)(it) },
        )
    }
}
