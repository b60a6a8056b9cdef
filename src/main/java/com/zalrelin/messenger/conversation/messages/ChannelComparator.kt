/*
 * Orders Endpoint values by their channelEnum through compareValues, which ranks a null before any
 * non-null value.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.communication.network.responses.Endpoint
import java.util.Comparator

class ChannelComparator<T> : Comparator<Endpoint> {

    override fun compare(o1: Endpoint, o2: Endpoint) =
        compareValues(o1.channelEnum, o2.channelEnum)
}
