/*
 * Renders one full-width row of primary-colored body text that calls a supplied callback with a
 * stored Context when tapped. Each instance is itself a composable function value, so callers can
 * build it and then call it like a function; invoke just delegates to Content.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ClickableTextRow(
    private val onClick: (Context) -> Unit,
    private val context: Context,
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick.invoke(context) }
                    .padding(16.dp),
        ) {
            Text(
                text = text,
                style =
                    SpruceTextStyleProvider.textStyle
                        .bodyLarge.copy(color = SpruceColorProvider.colors.primary),
            )
        }
    }

    @Composable
    override operator fun invoke() {
        Content()
    }
}
