/*
 * Writes an AwayMessageNormeMexTriggerInput as JSON object fields in which every field is
 * optional, and each key appears only when its Optional is Present.
 * NormeMexTriggerInput_InputAdapter nests this output under "awayMessageTrigger" and wraps it with
 * obj(), which supplies the surrounding braces, since this adapter writes only the name/value
 * pairs.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.AwayMessageNormeMexTriggerInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AwayMessageNormeMexTriggerInput_InputAdapter : Adapter<AwayMessageNormeMexTriggerInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwayMessageNormeMexTriggerInput {
        // This adapter only serializes variables; reading the type from a response always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AwayMessageNormeMexTriggerInput
    ) {
        // StringAdapter.nullable() acts like NullableStringAdapter here: Present(null) becomes
        // JSON null, and Present("x") becomes "x".
        if (value.addressableValue is Optional.Present) {
            writer.name("addressableValue")
            StringAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.addressableValue)
        }
        if (value.destination is Optional.Present) {
            writer.name("destination")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.destination)
        }
        if (value.filterQuery is Optional.Present) {
            writer.name("filterQuery")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.filterQuery)
        }
        if (value.inboundChannel is Optional.Present) {
            writer.name("inboundChannel")
            // The enum adapter is wrapped in nullable() so that Present(null) writes null instead
            // of calling rawValue on a null channel.
            NormeMexChannel_ResponseAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.inboundChannel)
        }
        // The list itself may be null, but its items go through the plain StringAdapter. For
        // example, Present(listOf("a","b")) writes "tags":["a","b"], Present(null) writes
        // "tags":null, and Absent omits the key.
        if (value.tags is Optional.Present) {
            writer.name("tags")
            StringAdapter
                .list()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.tags)
        }
    }
}
