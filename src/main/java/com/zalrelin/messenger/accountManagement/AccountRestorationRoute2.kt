/*
 * Shows the account-restoration destination. It finds the hosting activity as a
 * ViewModelStoreOwner and provides it as LocalViewModelStoreOwner to a nested composition that
 * fills an AtomicReference with a CancelDeletionViewModel. It then passes that view model, the
 * navigator and the restoration's cancellation token to RestoreAccountStartScreen.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.ActivityUtils
import java.util.concurrent.atomic.AtomicReference

internal class AccountRestorationRoute2(
    private val navigator: ComposeNavigator,
    private val accountRestoration: AccountGraph.AccountRestoration
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val restoreArgs = backStackEntry.toRoute<RestoreAccountStartScreen>()
        // Throws IllegalStateException when the activity lookup on the current context does not
        // yield a ViewModelStoreOwner, because the safe cast then gives null.
        val owner =
            ActivityUtils.findActivity(LocalContext.current) as? ViewModelStoreOwner ?: error("Current context is not a viewModelStoreOwner.")
        // The view model is obtained inside the provider so that it is scoped to the activity
        val viewModelRef = AtomicReference<CancelDeletionViewModel?>(null)
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides owner,
            content = { SettingsViewModelInitializer(viewModelRef, null)() }
        )
        // The initializer must set the reference while the provider above composes. If it is still
        // null here, checkNotNull throws IllegalStateException naming the view model class.
        val cancelDeletionViewModel = checkNotNull(viewModelRef.get()) { "${CancelDeletionViewModel::class.java.name} is null" }
        RestoreAccountStartScreen(
            composeNavigator = navigator,
            cancellationToken = accountRestoration.cancellationToken,
            viewModel = cancelDeletionViewModel
        )
    }
}
