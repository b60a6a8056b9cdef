/*
 * Shows an error dialog fed by the CancelDeletionViewModel that activityViewModel returns, the
 * same lookup PatientRestorationViewModelRoute uses.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.activityViewModel

internal class AccountRestorationRoute(
    private val navigator: ComposeNavigator
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The view model is looked up on every recomposition.
        activityViewModel<CancelDeletionViewModel>().let { viewModel ->
            val screenState by viewModel.screenState.collectAsStateWithLifecycle()
            // Each new screenState emission recomposes this call with the current error, and
            // dismissing the dialog calls errorShown on that view model.
            ErrorDialog(navigator, screenState.error) { viewModel.errorShown() }
        }
    }
}
