/*
 * Composable content for the two-factor type selection destination. It finds the UpdateTwoFARoute
 * parent entry, gets the AccountUpdateViewModel stored there through Hilt, and passes it with the
 * navigator to TwoFATypeSelectionScreen.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

@Suppress("unused")
internal class TwoFactorAuthEntryRoute(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The view model is shared across the two-factor update graph.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<UpdateTwoFARoute>()
        }
        // With parentEntry as the store owner, the view model lives as long as the graph stays on
        // the back stack. State set on this screen is then still there when sibling destinations
        // scoped the same way read it.
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        TwoFATypeSelectionScreen(
            composeNavigator = navigator,
            viewModel = viewModel,
        )
    }
}
