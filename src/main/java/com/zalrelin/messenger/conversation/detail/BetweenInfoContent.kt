/*
 * Wraps ConversationBetweenInfoModal in a composable function object bound to a MaterialDialog, so
 * that the modal's dismiss callback closes that dialog.
 */
package com.zalrelin.messenger.conversation.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.afollestad.materialdialogs.MaterialDialog

internal class BetweenInfoContent(private val dialog: MaterialDialog) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding comes before fillMaxWidth, so the modal fills the width left inside the 24dp
        // inset on each side and takes only the height its content needs.
        ConversationBetweenInfoModal(
            modifier = Modifier.padding(24.dp).fillMaxWidth().wrapContentHeight(),
            onDismiss = {
                dialog.dismiss()
            },
        )
    }
}
