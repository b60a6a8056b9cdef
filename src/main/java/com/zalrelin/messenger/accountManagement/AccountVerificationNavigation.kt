/*
 * Registers a nested graph that verifies the user's password: it opens on the password screen and
 * also holds a code screen and an error dialog. Each destination takes its view model from the
 * graph's own back stack entry. Both screens report success through the same onAccountVerified
 * callback, which receives a secure token and an optional reason.
 */
package com.zalrelin.messenger.accountManagement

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
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason

public fun NavGraphBuilder.accountVerificationNavigation(
  composeNavigator: ComposeNavigator,
  navController: NavHostController,
  verifyPasswordReason: VerifyPasswordReason,
  onAccountVerified: (secureToken: String, reason: String?) -> Unit,
) {
  // The route type given here is the one each destination looks up below, so the destinations only
  // work while this graph is on the back stack.
  navigation<VerifyPasswordRoute>(
    startDestination = AccountVerificationPasswordScreen,
  ) {
    // Passing the nested builder registers the destinations inside this graph rather than in the
    // caller's outer graph.
    addVerificationDestinations(
      composeNavigator = composeNavigator,
      verifyPasswordReason = verifyPasswordReason,
      onAccountVerified = onAccountVerified,
      navController = navController,
      navGraphBuilder = this,
    )
  }
}

// All destinations share the view model scoped to the verification graph's back stack entry.
private fun addVerificationDestinations(
  composeNavigator: ComposeNavigator,
  verifyPasswordReason: VerifyPasswordReason,
  onAccountVerified: (secureToken: String, reason: String?) -> Unit,
  navController: NavHostController,
  navGraphBuilder: NavGraphBuilder,
) {
  navGraphBuilder.apply {
    composable<AccountVerificationPasswordScreen> { backStackEntry ->
      val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry<VerifyPasswordRoute>()
      }
      // With the graph entry as owner, one view model instance serves the password screen, the
      // code screen and the dialog, so state from the password step survives navigating onward.
      val viewModel = hiltViewModel<AccountVerificationViewModel>(viewModelStoreOwner = parentEntry)

      AccountVerificationPasswordScreen(
        composeNavigator = composeNavigator,
        viewModel = viewModel,
        verifyPasswordReason = verifyPasswordReason,
        onAccountVerified = onAccountVerified,
      )
    }

    composable<AccountVerificationCode> { backStackEntry ->
      val routeData = backStackEntry.toRoute<AccountVerificationCode>()

      val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry<VerifyPasswordRoute>()
      }

      val viewModel = hiltViewModel<AccountVerificationViewModel>(viewModelStoreOwner = parentEntry)

      AccountVerificationCodeScreen(
        composeNavigator = composeNavigator,
        viewModel = viewModel,
        passwordVerificationToken = routeData.passwordVerificationToken,
        twoFAToken = routeData.twoFAToken,
        message = routeData.message,
        onAccountVerified = onAccountVerified,
      )
    }

    dialog<ErrorDialog>(
      dialogProperties = DialogProperties(),
    ) { backStackEntry ->
      val parentEntry = remember(backStackEntry) {
        navController.getBackStackEntry<VerifyPasswordRoute>()
      }
      val viewModel: AccountVerificationViewModel =
        hiltViewModel(viewModelStoreOwner = parentEntry)
      // Collection follows the lifecycle, so updates stop while the dialog is below the started
      // state.
      val screenState = viewModel.screenState.collectAsStateWithLifecycle()
      // A general error wins; otherwise the password response's own error is shown, and both may
      // be null. Dismissal is reported back through errorShown.
      ErrorDialog(
        composeNavigator = composeNavigator,
        error = screenState.value.error ?: screenState.value.verifyPasswordResponse?.verifyPasswordError,
        onErrorShown = {
          viewModel.errorShown()
        }
      )
    }
  }
}
