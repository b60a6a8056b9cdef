/*
 * Renders the navigation back icon, which HeaderLambda passes to the top bar through
 * MyCallSettingsComposables.lambda3.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object ContentLambda {
    @Composable
    fun renderContent() {
        NavBackIcon()
    }
}
