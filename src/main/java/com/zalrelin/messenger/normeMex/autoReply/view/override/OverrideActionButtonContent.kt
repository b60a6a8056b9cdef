/*
 * Composable lambda that draws a text button through spruceTextButton.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import androidx.compose.runtime.Composable
import app.theme.SpruceTextButton as spruceTextButton

internal class OverrideActionButtonContent(private val onDone: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onDone is passed as the first argument and the shared cancel text as the content.
        spruceTextButton(
            onDone,
            content = OverrideScreenSingletons.cancelButtonText
        )
    }
}
