/*
 * Writes a BooleanInput as a JSON object field for a GraphQL variable, with its single required
 * "set" key, and refuses to read one from a response.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BooleanInput_InputAdapter : Adapter<BooleanInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooleanInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BooleanInput
    ) {
        writer.name("set")
        // BooleanAdapter writes a literal true or false. The key is always present because set is
        // not wrapped in Optional.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.set)
    }
}
