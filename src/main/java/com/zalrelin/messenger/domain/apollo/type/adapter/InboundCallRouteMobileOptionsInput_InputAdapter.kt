/*
 * Writes InboundCallRouteMobileOptionsInput as GraphQL input JSON by emitting one "value" field,
 * whose enum content InboundCallRouteMobile_ResponseAdapter encodes as its raw string. Opening and
 * closing the enclosing object is left to the caller.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.InboundCallRouteMobileOptionsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InboundCallRouteMobileOptionsInput_InputAdapter : Adapter<InboundCallRouteMobileOptionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboundCallRouteMobileOptionsInput {
        // Reading is rejected outright, so this adapter cannot parse any response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InboundCallRouteMobileOptionsInput
    ) {
        // The key must be written before the value call, or the writer has no field to attach the
        // enum string to.
        writer.name("value")
        InboundCallRouteMobile_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
