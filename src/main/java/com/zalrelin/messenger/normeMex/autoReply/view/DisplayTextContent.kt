/*
 * Wraps a fixed string as a composable that draws it as one Text in the theme's bodyLarge style,
 * recoloured to the primary text colour.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DisplayTextContent(
    private val text: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
    }
}
