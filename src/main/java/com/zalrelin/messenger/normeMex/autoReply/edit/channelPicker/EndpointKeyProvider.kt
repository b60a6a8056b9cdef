/*
 * Maps each list position to null.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import com.zalrelin.messenger.communication.network.responses.Endpoint

class EndpointKeyProvider(private val endpoints: List<Endpoint>) : (Int) -> Any? {
    // Items carry no content type.
    override fun invoke(position: Int): Any? {
        // Reading the element makes an out-of-range position throw instead of returning null.
        endpoints[position]
        return null
    }
}
