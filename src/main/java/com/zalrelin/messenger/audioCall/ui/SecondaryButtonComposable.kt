/*
 * A button that runs the given callback and shows the shared OK dialog text content from
 * AudioCallScreenSingletons.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal class SecondaryButtonComposable(private val onClick: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = onClick, content = AudioCallScreenSingletons.okDialogButtonTextLambda)
    }
}
