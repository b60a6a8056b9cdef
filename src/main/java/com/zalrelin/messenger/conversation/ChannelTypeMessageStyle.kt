/*
 * Chooses the message style for a channel type: email and fax share OTHER, and any channel type
 * not listed falls back to UNKNOWN__.
 */
package com.zalrelin.messenger.conversation

import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle

fun ChannelType.toMessageStyle(): MessageStyle =
    when (this) {
        ChannelType.SMS -> MessageStyle.SMS
        ChannelType.APP -> MessageStyle.SECURE
        ChannelType.EMAIL -> MessageStyle.OTHER
        ChannelType.FAX -> MessageStyle.OTHER
        else -> MessageStyle.UNKNOWN__
    }
