/*
 * Supplies the lazy-list content type for endpoint rows, which is the same "endpoint" tag for
 * every index.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlin.jvm.functions.Function1

class EndpointContentType(
    private val endpoints: List<Endpoint>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        // An index outside the list still throws here.
        endpoints[p1]
        return "endpoint"
    }
}
