/*
 * Orders channel types by a fixed rank, so that three chosen types come first in a set order and
 * every other type follows them.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import com.zalrelin.messenger.communication.network.responses.ChannelType
import java.util.Comparator

/**
 * Both arguments are cast to ChannelType, so T must be ChannelType at runtime or compare throws.
 */
class ChannelTypeComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int =
        compareBy<ChannelType> {
            // Slots 1, 2 and 3 of the lookup array give ranks 0 to 2, and any other type ranks at
            // ordinal + 3, so a type with ordinal 4 ranks 7, behind all three.
            when (`o_2$d`.o_3.`$SwitchMap$com$spruce$messenger$communication$network$responses$ChannelType`[it.ordinal]) {
                1 -> 0
                2 -> 1
                3 -> 2
                else -> it.ordinal + 3
            }
        }.compare(o1 as ChannelType, o2 as ChannelType)
}
