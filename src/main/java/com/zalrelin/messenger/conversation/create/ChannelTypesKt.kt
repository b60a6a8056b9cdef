/*
 * Maps a thread-creation method to the channel type that SelectedEndpointFlow uses to filter
 * outbound endpoints; secure, team, note and any unlisted method all become APP.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod

fun CreateThreadMethod.toChannelType(): ChannelType {
    return when (this) {
        CreateThreadMethod.SECURE,
        CreateThreadMethod.TEAM -> ChannelType.APP
        CreateThreadMethod.SMS -> ChannelType.SMS
        CreateThreadMethod.EMAIL -> ChannelType.EMAIL
        CreateThreadMethod.FAX -> ChannelType.FAX
        CreateThreadMethod.NOTE -> ChannelType.APP
        else -> ChannelType.APP
    }
}
