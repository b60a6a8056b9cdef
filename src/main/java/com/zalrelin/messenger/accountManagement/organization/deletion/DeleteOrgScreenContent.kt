/*
 * A composable function object that renders the back icon with only the navigator. Unlike the
 * not-admin bar, it passes no activity back-press lambda.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

internal class DeleteOrgScreenContent(
    private val composeNavigator: ComposeNavigator,
) : @Composable () -> Unit {

    @Composable
    fun renderContent() {
        NavBackIconWithNavigator(composeNavigator)
    }

    @Composable
    override fun invoke() {
        renderContent()
    }
}
