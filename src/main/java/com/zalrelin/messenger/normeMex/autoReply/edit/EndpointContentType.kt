package com.zalrelin.messenger.normeMex.autoReply.edit

import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Content-type provider for endpoint rows in a lazy list.
 */
class EndpointContentType(
    private val items: List<Endpoint>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, even though the value is unused.
        items[index]
        // Every endpoint row shares the same content type
        return "endpoint"
    }
}
