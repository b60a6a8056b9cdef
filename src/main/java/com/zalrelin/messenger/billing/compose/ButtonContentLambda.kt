/*
 * Builds a Material Button as a composable lambda object that calls the given onClick and uses
 * OkButtonLambda as its content.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal class ButtonContentLambda(private val onClick: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = onClick,
            content = OkButtonLambda
        )
    }

}
