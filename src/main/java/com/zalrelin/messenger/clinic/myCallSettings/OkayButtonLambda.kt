/*
 * Renders the Okay label in the theme's labelLarge style recolored to the primary color, and is
 * called from MyCallSettingsComposables.lambda5. Unlike OkButtonLambda, which uses a different
 * string and default styling, it takes its styling from the theme.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource

internal object OkayButtonLambda {
    @Composable
    fun renderOkayButton(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.okay),
            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary)
        )
    }
}
