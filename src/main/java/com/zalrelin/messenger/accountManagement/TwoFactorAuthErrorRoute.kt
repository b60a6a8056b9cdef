/*
 * Shows the current error of the two-factor update flow in ErrorDialog. It reads screenState from
 * the AccountUpdateViewModel shared through the UpdateTwoFARoute entry and passes errorShown as
 * the dialog's onErrorShown callback.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

@Suppress("unused")
internal class TwoFactorAuthErrorRoute(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The lookup throws if no UpdateTwoFARoute entry is on the back stack. remember reruns it
        // only when backStackEntry changes.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<UpdateTwoFARoute>()
        }
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
        // new emission recomposes this content with the latest error.
        val state by viewModel.screenState.collectAsStateWithLifecycle()
        val error = state.error
        ErrorDialog(
            composeNavigator = navigator,
            error = error,
            onErrorShown = { viewModel.errorShown() },
        )
    }
}
