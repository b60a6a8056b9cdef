/*
 * Registers three nested navigation graphs on a NavGraphBuilder: an account-update flow, a
 * forgot-password dialog graph and a two-factor setup graph. In the account-update graph every
 * destination looks up the AccountUpdateRoute back stack entry and asks Hilt for a view model
 * scoped to it. All of its screens and its error dialog therefore share one AccountUpdateViewModel
 * and read the same graph-level arguments. The other two graphs pass the navigator and controller
 * to route objects and forward the entry to whatever those objects return. The public extensions
 * must run inside a NavHost builder, and each private helper only adds destinations to the builder
 * it receives.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.accountManagement.ForgotPasswordRoute as ForgotPasswordGraphRoute
import com.zalrelin.messenger.accountManagement.ForgotPasswordDialog as ForgotPasswordDialogRoute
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
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

/**
 * Entering this graph by AccountUpdateRoute always lands on PasswordForAccountUpdate built with
 * its default constructor arguments.
 */
fun NavGraphBuilder.addAccountUpdateGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController
) {
    navigation<AccountUpdateRoute>(startDestination = PasswordForAccountUpdate()) {
        addAccountUpdateNestedGraph(composeNavigator, navController, this)
    }
}

private fun addAccountUpdateNestedGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    // getBackStackEntry throws if no AccountUpdateRoute entry is on the back stack, so this
    // destination works only when reached inside the graph. Wrapping the lookup in
    // remember(backStackEntry) repeats it only when this destination's entry changes, not on every
    // recomposition.
    builder.composable<PasswordForAccountUpdate> { backStackEntry ->
        // The view model is shared across the graph by scoping it to the graph's back stack entry
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        // The view model lives as long as the AccountUpdateRoute entry, so its state carries over
        // between these screens until the whole graph is popped.
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        // Arguments are decoded from the graph route, not from this destination, so editing and
        // verifyPasswordReason are the values given when the graph was entered; editing is passed
        // on here as isPhoneNumberUpdate.
        val accountUpdateRoute: AccountUpdateRoute = parentBackStackEntry.toRoute()
        PasswordForAccountUpdateScreen(
            composeNavigator = composeNavigator,
            verifyPasswordReason = accountUpdateRoute.verifyPasswordReason,
            isPhoneNumberUpdate = accountUpdateRoute.editing,
            viewModel = accountUpdateViewModel
        )
    }
    builder.composable<AccountUpdateEmail> { backStackEntry ->
        val accountUpdatedRoute: AccountUpdateEmail = backStackEntry.toRoute()
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        // The same graph-level editing flag becomes the email screen's editing parameter.
        val accountUpdateRoute: AccountUpdateRoute = parentBackStackEntry.toRoute()
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        AccountUpdateEmailScreen(
            composeNavigator = composeNavigator,
            accountUpdateViewModel = accountUpdateViewModel,
            editing = accountUpdateRoute.editing
        )
    }
    builder.composable<AccountUpdatePhone> { backStackEntry ->
        val accountUpdatePhone: AccountUpdatePhone = backStackEntry.toRoute()
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        // On this screen the editing flag is passed on as verifyingPhone.
        val accountUpdateRoute: AccountUpdateRoute = parentBackStackEntry.toRoute()
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        AccountUpdatePhoneNumberScreen(
            composeNavigator = composeNavigator,
            viewModel = accountUpdateViewModel,
            verifyingPhone = accountUpdateRoute.editing
        )
    }
    builder.composable<AccountUpdateTwoFA> { backStackEntry ->
        val route = backStackEntry.toRoute<AccountUpdateTwoFA>()
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        val accountUpdateRoute: AccountUpdateRoute = parentBackStackEntry.toRoute()
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        AccountUpdateTwoFAScreen(
            composeNavigator = composeNavigator,
            verifyPasswordReason = accountUpdateRoute.verifyPasswordReason,
            route = route,
            viewModel = accountUpdateViewModel
        )
    }
    builder.composable<AccountUpdateDidntReceiveTwoFA> { backStackEntry ->
        val route = backStackEntry.toRoute<AccountUpdateDidntReceiveTwoFA>()
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        val accountUpdateRoute: AccountUpdateRoute = parentBackStackEntry.toRoute()
        AccountUpdateDidntReceiveTwoFAScreen(
            composeNavigator = composeNavigator,
            verifyPasswordReason = accountUpdateRoute.verifyPasswordReason,
            viewModel = accountUpdateViewModel
        )
    }
    // The dialog holds no error of its own. It shows screenState.error from the shared view model
    // and reports dismissal through errorShown, so the screens and the dialog work on one error
    // state.
    builder.dialog<ErrorDialog>(
        dialogProperties = DialogProperties()
    ) { backStackEntry ->
        val parentBackStackEntry = remember(backStackEntry) {
            navController.getBackStackEntry<AccountUpdateRoute>()
        }
        val accountUpdateViewModel: AccountUpdateViewModel = hiltViewModel(parentBackStackEntry)
        // collectAsStateWithLifecycle collects only while the dialog's lifecycle is at least
        // STARTED and re-emits the latest value when it resumes.
        val screenState by accountUpdateViewModel.screenState.collectAsStateWithLifecycle()
        ErrorDialog(
            composeNavigator = composeNavigator,
            error = screenState.error,
            onErrorShown = accountUpdateViewModel::errorShown
        )
    }
}

/**
 * The forgot-password graph holds one destination, a dialog, which is also its start destination.
 */
fun NavGraphBuilder.addSettingsGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController
) {
    navigation<ForgotPasswordGraphRoute>(startDestination = ForgotPasswordDialogRoute) {
        addSettingsNestedGraph(composeNavigator, navController, this)
    }
}

private fun addSettingsNestedGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    builder.dialog<ForgotPasswordDialogRoute>(
        dialogProperties = DialogProperties(),
        content = { ForgotPasswordDialogContent(composeNavigator, navController)(it) }
    )
}

/**
 * The graph is keyed by UpdateTwoFARoute and starts at the two-factor type selection screen.
 */
fun NavGraphBuilder.addSecurityGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController
) {
    navigation<UpdateTwoFARoute>(startDestination = TwoFATypeSelection) {
        addSecurityNestedGraph(
            composeNavigator = composeNavigator,
            navController = navController,
            builder = this
        )
    }
}

private fun addSecurityNestedGraph(
    composeNavigator: ComposeNavigator,
    navController: NavHostController,
    builder: NavGraphBuilder
) {
    // Each composable content lambda forwards both its AnimatedContentScope receiver and the back
    // stack entry to the route object.
    builder.composable<TwoFATypeSelection>(
        content = { TwoFactorAuthEntryRoute(composeNavigator, navController)(this, it) }
    )
    // These destination types are also registered in the account-update graph, but here they
    // render two-factor content built from the route objects.
    builder.composable<PasswordForAccountUpdate>(
        content = { TwoFactorAuthVerifyRoute(composeNavigator, navController)(this, it) }
    )
    builder.composable<AccountUpdateTwoFA>(
        content = { TwoFactorAuthSetupRoute(composeNavigator, navController)(this, it) }
    )
    builder.composable<AccountUpdateDidntReceiveTwoFA>(
        content = { TwoFactorAuthRoute(composeNavigator, navController)(this, it) }
    )
    // Dialog content has no animated scope, so only the back stack entry is forwarded.
    builder.dialog<ErrorDialog>(
        dialogProperties = DialogProperties(),
        content = { TwoFactorAuthErrorRoute(composeNavigator, navController)(it) }
    )
}
