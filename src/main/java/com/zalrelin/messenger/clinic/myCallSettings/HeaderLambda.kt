/*
 * Renders the screen's top bar from the title composable (lambda2) and the back-icon composable
 * (lambda3), and is itself reached through lambda4.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as TopBar

internal object HeaderLambda {
    @Composable
    fun renderHeader() {
        TopBar(
            MyCallSettingsComposables.lambda2,
            Modifier,
            MyCallSettingsComposables.lambda3
        )
    }
}
