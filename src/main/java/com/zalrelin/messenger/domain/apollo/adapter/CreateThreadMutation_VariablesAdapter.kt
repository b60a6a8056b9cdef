/*
 * Writes the variables of CreateThreadMutation. toJson puts the single input field through the
 * CreateThreadInput adapter, and fromJson throws an IllegalStateException, so this adapter can
 * only write.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateThreadInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateThreadMutation_VariablesAdapter : Adapter<CreateThreadMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateThreadMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateThreadMutation
    ) {
        // Writes a name with no beginObject, so the caller must already have opened the variables
        // object.
        writer.name("input")
        CreateThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.input)
    }
}
