/*
 * Produces a composable slot that renders the text in bodySmall style, recolored with the theme's
 * primary text color.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * The theme is read when the lambda runs, not when this function is called.
 */
internal fun CaptionTextContent(
	text: String
): @Composable () -> Unit = {
	val style = SpruceTextStyleProvider.textStyle.bodySmall
	val color = SpruceColorProvider.colors.textPrimary
	val textStyle = style.copy(color = color)
	Text(
		text = text,
		style = textStyle,
	)
}
