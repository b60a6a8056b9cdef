/*
 * A button that runs the given callback and shows the shared cancel content from
 * AudioCallScreenSingletons.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal class CloseButtonComposable(private val onClick: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = onClick, content = AudioCallScreenSingletons.cancelButtonLambda)
    }

}
