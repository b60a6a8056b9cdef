/*
 * Hosts a standalone composer for editing an auto-reply and converts a group's stored message into
 * a composer message. The composable asks its caller to fill the composer input when the group
 * changes, while the converter builds the message data that input can use.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.ComposerMessage
import com.zalrelin.messenger.composer.StandaloneComposerItem as StandaloneComposer
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle

@Composable
fun EditAutoReplyComposer(
    threadId: String,
    fakeThreadId: String,
    isEnabled: Boolean,
    group: NormeMexGroup?,
    setComposerInput: () -> Unit,
    onComposerDestroy: () -> Unit,
) {
    // Refill the composer whenever the edited group changes.
    LaunchedEffect(group) {
        // Also runs on first composition, including when group is null, and is restarted whenever
        // group differs by equality from the previous value.
        setComposerInput()
    }

    // Arguments are passed by position, so their order must match StandaloneComposer's parameter
    // order.
    StandaloneComposer(
        threadId,
        fakeThreadId,
        isEnabled,
        false,
        R.layout.fragment_composer_standalone_auto_reply,
        onComposerDestroy
    )
}

/**
 * Only text markup, attachments and summary markup come from the group message; the remaining
 * fields get fixed values such as direction NONE and -1. A null attachment list stays null.
 */
fun toComposerMessage(message: NormeMexGroup.Message) = ComposerMessage(
    Message(
        message.textMarkup,
        emptyList(),
        null,
        null,
        null,
        null,
        MessageDirection.NONE,
        MessageStyle.UNKNOWN__,
        null,
        null,
        Message.Source(
            ChannelType.UNKNOWN__,
            "id",
            "addressableValue",
            "displayValue",
            false,
            "Source",
        ),
        null,
        null,
        message.attachments?.map { attachment -> Message.Attachment("Attachment", attachment.attachment) },
        message.summaryMarkup,
        false,
        "",
        -1,
    ),
    true,
)
