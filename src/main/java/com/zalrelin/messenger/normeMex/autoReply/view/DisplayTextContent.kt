package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Draws plain text in the regular style with the theme foreground color and no layout of its own.
 */
internal class DisplayTextContent(
    private val text: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text,
            style = AppTypography.current.regular.copy(color = AppColors.current.foreground))
    }
}
