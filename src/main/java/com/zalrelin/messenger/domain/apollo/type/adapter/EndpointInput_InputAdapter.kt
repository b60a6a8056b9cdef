/*
 * Writes an EndpointInput into request JSON and refuses to read one. Its channel goes through the
 * ChannelType enum adapter, which writes the enum's raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.EndpointInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EndpointInput_InputAdapter : Adapter<EndpointInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndpointInput) {
        // Writes keys without opening an object, so the enclosing JSON object comes from the
        // caller; both fields are written every time.
        writer.name("channel")
        ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      }
}
