/*
 * Wraps a click callback as a composable lambda; invoking it renders k0_2.h with that callback and
 * the shared OK-button content lambda.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.material.k0_2
import androidx.compose.runtime.Composable

internal class ActionButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    fun renderActionButton() {
        k0_2.h(onClick = onClick, content = NumberTranscriptionComposables.okButtonLambda)
    }

    @Composable
    override fun invoke() {
        renderActionButton()
    }
}
