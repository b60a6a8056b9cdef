/*
 * Exposes the picture-in-picture call content as one shared composable value.
 */
package com.zalrelin.messenger.audioCall

import androidx.compose.runtime.Composable

object ComposableHolder {
    val lambda0: @Composable () -> Unit = ContentLambda
}
