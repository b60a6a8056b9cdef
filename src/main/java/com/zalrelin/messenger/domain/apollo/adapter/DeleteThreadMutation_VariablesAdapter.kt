/*
 * Writes the variables of DeleteThreadMutation as one "input" entry, whose body is serialised by
 * DeleteThreadInput_InputAdapter. fromJson always throws, so the adapter is for writing requests
 * only.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteThreadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteThreadInput_InputAdapter

object DeleteThreadMutation_VariablesAdapter : Adapter<DeleteThreadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteThreadMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteThreadMutation,
  ) {
    // The surrounding variables object must already be open; this writes only the key and the
    // obj()-wrapped input value.
    writer.name("input")
    DeleteThreadInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
