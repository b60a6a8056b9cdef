package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

/**
 * The OK button's click action comes from outside, and its label is a shared singleton lambda.
 */
internal class ButtonContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        Button(
            onClick = onClick,
            content = ComposableSingletons2.okButtonLambda
        )
    }
}
