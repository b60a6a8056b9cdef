package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.videoCall.AudioOutputItem

/** Orders audio outputs by their display name. */
class AudioSinkComparator<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int {
        // Throws ClassCastException if either argument is not an AudioOutputItem, despite the
        // generic signature.
        return compareValues((o1 as AudioOutputItem).sinkType.name, (o2 as AudioOutputItem).sinkType.name)
    }
}
