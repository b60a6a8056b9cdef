/*
 * Wraps a callback in an icon button that shows SaveButtonContent, for a row slot such as the top
 * bar's.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal fun AutoReplyTopBarNavigation(
    onNavigate: () -> Unit
): @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = { onNavigate() },
            content = { SaveButtonContent() }
        )
    }
