package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

/**
 * Wraps the not-admin screen in the app theme, with a top bar that carries its own back handling.
 */
@Composable
fun DeleteOrgNotAdminScreen(composeNavigator: ComposeNavigator) {
    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier,
            topBar = DeleteOrgNotAdminContent(composeNavigator),
            content = DeleteOrgNotAdminScreenComposables.body,
        )
    }
}
