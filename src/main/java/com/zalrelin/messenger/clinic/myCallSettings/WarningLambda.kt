/*
 * Renders the warning asking the user to turn on at least one device, in the theme's bodyLarge
 * style with the textPrimary color, reached through MyCallSettingsComposables.lambda6.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource

internal object WarningLambda {
    @Composable
    fun renderWarning() {
        Text(
            text = stringResource(R.string.turn_on_at_least_one_device),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}
