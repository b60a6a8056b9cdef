/*
 * Writes a ButtonInput's single required buttonID as a JSON string field for a GraphQL variable;
 * parsing it back from a response is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.ButtonInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonInput_InputAdapter : Adapter<ButtonInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonInput
    ) {
        // Only the name/value pair is written; the surrounding object braces come from the caller.
        writer.name("buttonID")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonID)
    }
}
