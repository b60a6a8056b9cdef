/*
 * Draws a button that runs the given click action, with its label taken from the shared content in
 * NumbersToPortComposables.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal class NextButtonContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Button(
            onClick = onClick,
            content = NumbersToPortComposables.okButtonContent,
        )
    }
}
