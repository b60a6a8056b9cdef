/*
 * Converts BlockedInboundEndpointType to and from JSON as one string: fromJson maps the read
 * string through safeValueOf, and toJson writes the rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BlockedInboundEndpointType_ResponseAdapter : Adapter<BlockedInboundEndpointType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockedInboundEndpointType {
        // The !! throws NullPointerException if nextString yields null, so a null is never handed
        // to safeValueOf.
        val rawValue = reader.nextString()!!
        return BlockedInboundEndpointType.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlockedInboundEndpointType
    ) {
        writer.value(value.rawValue)
    }
}
