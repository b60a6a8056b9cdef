/*
 * Draws a divider and a full-width Edit text line, tinted in the primary colour, that runs the
 * given action when tapped.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class EditButtonContent(
    private val action: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Divider()
        Text(stringResource(R.string.edit),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { action() })
                .padding(horizontal = 16.dp, vertical = 16.dp),
            style = SpruceTextStyleProvider.textStyle
                .bodyLarge
                .copy(color = SpruceColorProvider.colors
                    .primary))
    }
}
