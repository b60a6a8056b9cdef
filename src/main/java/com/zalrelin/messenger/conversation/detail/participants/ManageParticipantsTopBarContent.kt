/*
 * Supplies top bar row content: a single close icon button that calls onBack when tapped.
 */
package com.zalrelin.messenger.conversation.detail.participants

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

internal fun ManageParticipantsTopBarContent(
    onBack: () -> Unit,
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = { onBack() }) {
        // A null contentDescription leaves this icon without an accessibility label.
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}
