/*
 * Produces a RowScope composable slot that renders the label in labelMedium style, with its color
 * chosen by the highlighted flag.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal fun TextButtonLabel(
	text: String,
	highlighted: Boolean
): @Composable RowScope.() -> Unit = {
	val style = SpruceTextStyleProvider.textStyle.labelMedium
	val color = if (highlighted) {
		SpruceColorProvider.colors.primary
	} else {
		SpruceColorProvider.colors.textSecondary
	}
	val textStyle = style.copy(color = color)
	Text(
		text = text,
		style = textStyle,
	)
}
