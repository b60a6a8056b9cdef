/*
 * Declares a slot whose composable content is given an action callback.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.compose.runtime.Composable

interface ComposableContentSlot {
    @Composable
    fun Content(action: () -> Unit)
}
