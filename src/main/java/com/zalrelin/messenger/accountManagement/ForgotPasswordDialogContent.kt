/*
 * Shows ForgotPasswordDialog for a navigation destination. The AccountUpdateViewModel it gets is
 * scoped to the enclosing ForgotPasswordRoute back stack entry, so destinations scoped the same
 * way share one instance.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.accountManagement.ForgotPasswordRoute as ForgotPasswordGraph
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

@Suppress("unused")
internal class ForgotPasswordDialogContent(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The view model is shared across the forgot password graph.
        val parentEntry = remember(backStackEntry) {
            // getBackStackEntry throws if no ForgotPasswordRoute entry is on the back stack, so
            // this destination must be reached inside that graph. Keying remember on
            // backStackEntry keeps the lookup from repeating on every recomposition.
            navController.getBackStackEntry<ForgotPasswordGraph>()
        }
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        ForgotPasswordDialog(
            composeNavigator = navigator,
            viewModel = viewModel,
        )
    }
}
