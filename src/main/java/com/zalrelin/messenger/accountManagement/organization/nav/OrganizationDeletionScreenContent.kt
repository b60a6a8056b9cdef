/*
 * Shows the organization-deletion screen's error dialog for a navigation destination. It requires
 * the hosting activity to be a ViewModelStoreOwner and provides it as LocalViewModelStoreOwner
 * while ViewModelInitializer runs. It then reads the OrganizationDeletionViewModel back from an
 * AtomicReference. Finally it collects the view model's screen state with lifecycle awareness and
 * passes the current error and the errorShown callback to the shared ErrorDialog.
 */
package com.zalrelin.messenger.accountManagement.organization.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalrelin.messenger.accountManagement.ErrorDialog as ErrorDialogMain
import com.zalrelin.messenger.accountManagement.OrganizationDeletion
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.findActivity
import java.util.concurrent.atomic.AtomicReference

internal class OrganizationDeletionScreenContent(
    private val contentHost: ComposeNavigator,
    private val viewModelProvider: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Keyed on the current entry, so the OrganizationDeletion entry lookup runs again only
        // when this destination's entry changes.
        val deletionEntry = remember(backStackEntry) {
            viewModelProvider.getBackStackEntry<OrganizationDeletion>()
        }
        val activity = LocalContext.current.findActivity()
        // Any activity that is not a ViewModelStoreOwner fails fast here with an
        // IllegalStateException.
        val viewModelStoreOwner =
            activity as? ViewModelStoreOwner
                ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
        // The view model is resolved against the activity's store and handed back through the reference
        val viewModelRef = AtomicReference<OrganizationDeletionViewModel?>()
        // Inside this block, view model store lookups resolve against the activity rather than the
        // navigation entry.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            ViewModelInitializer(viewModelRef, null)()
        }
        // A reference still empty after the initializer ran is treated as a hard error.
        val viewModel = viewModelRef.get()
            ?: throw IllegalStateException("${OrganizationDeletionViewModel::class.java.name} is null")
        val screenState by viewModel.screenState.collectAsStateWithLifecycle()
        // The dialog receives errorShown so that dismissing it clears the error from the state.
        ErrorDialogMain(contentHost, screenState.error, viewModel::errorShown)
    }
}
