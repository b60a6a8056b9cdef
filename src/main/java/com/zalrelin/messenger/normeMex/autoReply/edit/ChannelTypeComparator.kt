/*
 * Supplies a comparator that sorts ChannelType values by mapping each side to an integer rank and
 * comparing those ranks.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import com.zalrelin.messenger.communication.network.responses.ChannelType
import java.util.Comparator

// Orders three channel types first, then all others by declaration order.
class ChannelTypeComparator : Comparator<ChannelType> {

    override fun compare(
        channelType: ChannelType,
        channelType2: ChannelType
    ): Int {
        // Ranks are SMS 0, VIA 1 and DEFAULT 2, and any other type gets ordinal plus 3, so ordinal
        // 0 ranks 3, after all three.
        return when (channelType) {
            ChannelType.SMS -> 0
            ChannelType.VIA -> 1
            ChannelType.DEFAULT -> 2
            else -> channelType.ordinal + 3
        }.compareTo(
            when (channelType2) {
                ChannelType.SMS -> 0
                ChannelType.VIA -> 1
                ChannelType.DEFAULT -> 2
                else -> channelType2.ordinal + 3
            }
        )
    }
}
