package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * A one-line tappable row of [text]. A disabled row shows its text in the inactive colour and
 * ignores taps; [hasStartSpacer] indents the text to line up with rows that lead with a control.
 */
@Composable
fun TextItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    textColor: Color = SpruceColorProvider.colors.textPrimary,
    enabled: Boolean = true,
    hasStartSpacer: Boolean = false,
) {
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).then(modifier)) {
        if (hasStartSpacer) {
            Spacer(Modifier.width(16.dp))
        }
        Text(
            text = text,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = if (enabled) textColor else SpruceColorProvider.colors.inactive,
            ),
        )
    }
}

/**
 * A title with an optional [subtitle] under it; the row is tappable only when [onClick] is given.
 */
@Composable
fun TextWithTitleActionItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    subtitleColor: Color = SpruceColorProvider.colors.textSecondary,
    onClick: (() -> Unit)? = null,
) {
    val rowModifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(rowModifier.then(modifier)) {
        Text(
            text = title,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = subtitleColor),
            )
        }
    }
}

/**
 * A [label] over its [value], with a divider under the pair when [showDivider] is set.
 */
@Composable
fun LabeledValue(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    showDivider: Boolean = true,
) {
    Column(Modifier.fillMaxWidth()) {
        Column(modifier) {
            Text(
                text = label,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
            )
            Text(
                text = value,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
        }
        if (showDivider) {
            Divider()
        }
    }
}
