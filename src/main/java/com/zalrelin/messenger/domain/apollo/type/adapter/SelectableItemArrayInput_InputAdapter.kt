/*
 * Serializes SelectableItemArrayInput, whose only field, items, is an optional nullable list of
 * SelectableItemInput objects. Each item is written by SelectableItemInput_InputAdapter wrapped in
 * a chain of list adapters. Reading is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SelectableItemArrayInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelectableItemArrayInput_InputAdapter : Adapter<SelectableItemArrayInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectableItemArrayInput {
      error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelectableItemArrayInput,
    ) {
        // When items is Optional.Absent, the key is left out of the JSON entirely. This is
        // different from Present(null), which sends an explicit null.
        if (value.items is Optional.Present) {
            writer.name("items")
            // The chain is read from the inside out: obj() wraps each item in its own JSON object,
            // list() makes an array, nullable() allows null, and present() unwraps
            // Optional.Present. For example, Present(listOf(item with id "a")) writes
            // "items":[{"id":"a"}].
            SelectableItemInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.items)
        }
    }
}
