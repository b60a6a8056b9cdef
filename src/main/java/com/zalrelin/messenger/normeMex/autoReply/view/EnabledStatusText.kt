/*
 * Draws a status string as small body text, in the theme's primary colour when enabled and its
 * inactive colour otherwise.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Implements the composable function type, so an instance works as a content lambda. label.value
 * is read inside invoke, so a state change redraws the text, while enabled stays fixed.
 */
internal class EnabledStatusText(
    private val enabled: Boolean,
    private val label: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = label.value,
            style =
                SpruceTextStyleProvider.textStyle
                    .bodySmall
                    .copy(
                        color =
                            if (enabled) {
                                SpruceColorProvider.colors.primary
                            } else {
                                SpruceColorProvider.colors.inactive
                            },
                    ),
        )
    }
}
