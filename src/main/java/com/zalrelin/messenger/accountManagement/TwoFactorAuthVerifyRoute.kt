/*
 * Hosts PasswordForAccountUpdateScreen for the two-factor update flow. It resolves the shared
 * AccountUpdateViewModel from the UpdateTwoFARoute entry and decodes PasswordForAccountUpdate
 * arguments for the target type. It calls the screen with the UPDATE_TWO_FACTOR_AUTH_TYPE reason.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason

@Suppress("unused")
internal class TwoFactorAuthVerifyRoute(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keying remember on backStackEntry reruns the lookup only when this destination's entry
        // changes. The lookup throws if no UpdateTwoFARoute entry is on the back stack.
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<UpdateTwoFARoute>()
        }
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        // Arguments are read from this destination's own entry, not from parentEntry, because
        // updatingToTwoFactorAuthType is carried by the PasswordForAccountUpdate route.
        val route = backStackEntry.toRoute<PasswordForAccountUpdate>()
        // The positional false argument fills the fourth parameter of
        // PasswordForAccountUpdateScreen (isPhoneNumberUpdate).
        PasswordForAccountUpdateScreen(
            composeNavigator = navigator,
            verifyPasswordReason = VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE,
            type = route.updatingToTwoFactorAuthType,
            false,
            viewModel = viewModel,
        )
    }
}
