package com.zalrelin.messenger.normeMex.autoReply

import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup

class ItemContentTypeLambda(private val items: List<NormeMexGroup>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, even though its result is unused.
        items[index]
        // Every auto responder row shares one content type
        return "normeMex"
    }
}
