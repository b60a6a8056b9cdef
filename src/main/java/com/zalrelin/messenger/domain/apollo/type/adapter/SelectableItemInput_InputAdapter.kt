/*
 * Writes one SelectableItemInput as GraphQL request JSON. The id field is always written, and text
 * only when it is set. SelectableItemArrayInput_InputAdapter calls it once for each list element,
 * inside an object the obj() wrapper opens.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SelectableItemInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelectableItemInput_InputAdapter : Adapter<SelectableItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectableItemInput {
      // Input-only type, so parsing it throws IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectableItemInput) {
        writer.name("id")
        // id is a non-null String and is always written, even when it is empty.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Absent text omits the key. Present(null) writes "text":null, and Present("x") writes
        // "text":"x".
        if (value.text is Optional.Present) {
            writer.name("text")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
        }
    }
}
