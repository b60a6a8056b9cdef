/*
 * Hosts AccountUpdateTwoFAScreen inside the UpdateTwoFARoute graph. The AccountUpdateTwoFA
 * arguments are decoded from this destination's entry and handed over whole. The
 * AccountUpdateViewModel comes from the parent entry, so this step works on the same state as the
 * other two-factor screens scoped there.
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
internal class TwoFactorAuthSetupRoute(
    private val navigator: ComposeNavigator,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val route = backStackEntry.toRoute<AccountUpdateTwoFA>()
        val parentEntry = remember(backStackEntry) {
            navController.getBackStackEntry<UpdateTwoFARoute>()
        }
        // hiltViewModel returns the instance already held in parentEntry's ViewModelStore if one
        // exists. Otherwise it creates one and stores it there.
        val viewModel: AccountUpdateViewModel = hiltViewModel(
            viewModelStoreOwner = parentEntry,
        )
        AccountUpdateTwoFAScreen(
            composeNavigator = navigator,
            verifyPasswordReason = VerifyPasswordReason.UPDATE_TWO_FACTOR_AUTH_TYPE,
            route = route,
            viewModel = viewModel,
        )
    }
}
