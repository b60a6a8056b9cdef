/*
 * Shows the bold title of the edit screen, worded for a note when the scheduled message is
 * internal and for a message otherwise.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessage.SimpleScheduledMessage

@Composable
internal fun EditScheduledMessageTitle(simpleScheduledMessage: SimpleScheduledMessage?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val text = stringResource(
                if (simpleScheduledMessage != null && simpleScheduledMessage.isInternal) {
                    R.string.edit_scheduled_note
                } else {
                    R.string.edit_scheduled_message
                }
        )

        Text(
                text = text,
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
        )
    }
}
