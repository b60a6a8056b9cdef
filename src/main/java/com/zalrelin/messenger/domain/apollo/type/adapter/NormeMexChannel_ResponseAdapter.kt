/*
 * Converts NormeMexChannel to and from a JSON string. AwayMessageNormeMexTriggerInput_InputAdapter
 * wraps it in nullable() to write inboundChannel.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.NormeMexChannel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NormeMexChannel_ResponseAdapter : Adapter<NormeMexChannel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexChannel {
        // The !! throws NullPointerException on a null from nextString.
        val rawValue = reader.nextString()!!
        return NormeMexChannel.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NormeMexChannel
    ) {
        writer.value(value.rawValue)
    }
}
