/*
 * Hosts AccountUpdateDidntReceiveTwoFAScreen in the two-factor update graph. It decodes
 * AccountUpdateDidntReceiveTwoFA arguments from its own entry and takes the shared
 * AccountUpdateViewModel from the UpdateTwoFARoute entry. It passes both to the screen with the
 * UPDATE_TWO_FACTOR_AUTH_TYPE reason.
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
internal class TwoFactorAuthRoute(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute rebuilds the typed route from this entry's saved arguments. Its
        // updatingToTwoFactorAuthType becomes the screen's type parameter.
        val route = backStackEntry.toRoute<AccountUpdateDidntReceiveTwoFA>()
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<UpdateTwoFARoute>()
        }
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        val updateTwoFARoute = parentEntry.toRoute<UpdateTwoFARoute>()
        // The reason is fixed here rather than read from navigation arguments. This destination
        // therefore always verifies for a two-factor type update.
        AccountUpdateDidntReceiveTwoFAScreen(
            composeNavigator = navigator,
            verifyPasswordReason = VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE,
            viewModel = viewModel,
            type = route.updatingToTwoFactorAuthType,
        )
    }
}
