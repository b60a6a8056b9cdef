/*
 * Provides a fixed 12dp vertical gap as a reusable composable, the same height as SpacerLambda17.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerLambda19: @Composable () -> Unit = {
    Spacer(Modifier.height(12.dp))
}
