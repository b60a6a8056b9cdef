/*
 * Renders the second cancellation warning string as headline-small text, recoloured with the
 * theme's error colour.
 */
package com.zalrelin.messenger.billing.cancel

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object CancelWarningTextTwo {
    @Composable
    fun renderWarningText() {
        // The copy call keeps every other property of the headline style and replaces only the
        // colour.
        Text(
            text = stringResource(id = R.string.cancel_warning_2),
            style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.error),
        )
    }
}
