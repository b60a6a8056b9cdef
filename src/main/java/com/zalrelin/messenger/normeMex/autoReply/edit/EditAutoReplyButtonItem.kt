/*
 * Shows a full-width 48dp Save button with 16dp horizontal insets as a lazy-list row, and passes
 * every tap to the onClick callback given to the constructor.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceButton as spruceButton

class EditAutoReplyButtonItem(
    private val onClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // enabled is fixed to true, so nothing here disables the button, and repeated taps each
        // call onClick.
        spruceButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            enabled = true,
        ) {
            Text("Save")
        }
    }
}
