/*
 * Shows AccountInfo for a patient account with a delete-account button whose action navigates the
 * shared navigator to VerifyPasswordRoute.
 */
package com.zalrelin.messenger.accountManagement

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class PatientAccountManagementContent(
    private val navigator: ComposeNavigator
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The onNext lambda is remembered with navigator as its key, so recompositions reuse the
        // same instance until a different navigator is passed in.
        AccountInfo(
            composeNavigator = navigator,
            nextButtonText = stringResource(R.string.delete_account),
            onNext = remember(navigator) {
                { context: Context -> navigateToDeletion(navigator, context) }
            }
        )
    }

    private fun navigateToDeletion(navigator: ComposeNavigator, context: Context) {
        // The deletion path starts at the VerifyPasswordRoute destination rather than at a
        // confirmation screen.
        navigator.navigate(com.zalrelin.messenger.accountManagement.VerifyPasswordRoute)
    }
}
