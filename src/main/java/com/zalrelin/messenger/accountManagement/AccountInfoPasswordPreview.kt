/*
 * Draws a fixed string of eight asterisks in the labelMedium style, recoloured to the theme's
 * primary text colour; it reads no state and takes no input.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal object AccountInfoPasswordPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "********",
            style =
                SpruceTextStyleProvider.textStyle.labelMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
        )
    }
}
