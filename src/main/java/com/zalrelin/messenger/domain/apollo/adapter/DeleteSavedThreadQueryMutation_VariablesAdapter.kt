/*
 * Writes the variables of DeleteSavedThreadQueryMutation as JSON for an outgoing request. toJson
 * emits one "input" entry whose body comes from DeleteSavedThreadQueryInput_InputAdapter. fromJson
 * always throws, so these variables are never read back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteSavedThreadQueryInput_InputAdapter

object DeleteSavedThreadQueryMutation_VariablesAdapter : Adapter<DeleteSavedThreadQueryMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedThreadQueryMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSavedThreadQueryMutation,
  ) {
    // The caller must already have opened the enclosing variables object, because only the key and
    // its value are written here; obj() adds the braces around the input body.
    writer.name("input")
    DeleteSavedThreadQueryInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
