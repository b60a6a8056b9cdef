/*
 * Builds the screen's top app bar by passing the personal preferences title, a plain Modifier and
 * the back-icon content TipsContent.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme.SpruceTopAppBar as spruceTopAppBar

internal val AppBarTitle: @Composable () -> Unit = {
    spruceTopAppBar(
        PersonalPreferencesTitle,
        Modifier,
        TipsContent,
    )
}
