/*
 * Shows a name string in primary-coloured bodyLarge text at the top of a start-aligned column.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class NameTextContent(
    private val text: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
            // The 16.dp spacer after the text belongs to this content, so callers get the gap
            // below the name without adding one of their own.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
