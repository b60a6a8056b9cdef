/*
 * Renders AccountInfo with a label and click action chosen by the caller, so the button text and
 * behaviour vary per destination without a new class. labelRes must be a string resource id and is
 * resolved with stringResource on every composition. onClick receives the Context that AccountInfo
 * hands to onNext.
 */
package com.zalrelin.messenger.accountManagement

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class ProviderAccountManagementButton(
    private val navigator: ComposeNavigator,
    private val labelRes: Int,
    private val onClick: (Context) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AccountInfo(
            composeNavigator = navigator,
            nextButtonText = stringResource(labelRes),
            onNext = onClick
        )
    }
}
