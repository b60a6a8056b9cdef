/*
 * Keeps two Compose lambdas as single instances for the second admin deactivation screen. One is a
 * private lambda rendering DeactivateAccountAdminScreen2Main with a not-loading state; the other
 * is a deactivate-account text label.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.provider.nav.ProviderAccountDeactivationViewModel
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

object DeactivateAccountAdminScreen2Singletons {
    /**
     * onDeactivate gets an empty lambda, so deactivating here does nothing. The state sets only
     * loading, leaving every other field at its default.
     */
    private val lambda1: @Composable () -> Unit = {
        val noOp = { }
        DeactivateAccountAdminScreen2Main(
            composeNavigator = DefaultComposeNavigator(),
            screenState = ProviderAccountDeactivationViewModel.ScreenState(
                loading = false
            ),
            onDeactivate = noOp
        )
    }
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.deactivate_account)
        )
    }
}
