/*
 * Serializes the variables of DeleteAITranscriptionMutation into a request body by writing its
 * single input field through DeleteAITranscriptionInput_InputAdapter wrapped by obj(), while
 * reading the variables back throws IllegalStateException on every call.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteAITranscriptionInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAITranscriptionMutation_VariablesAdapter : Adapter<DeleteAITranscriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAITranscriptionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAITranscriptionMutation
  ) {
    // Only a field name and its value are written, so the caller must already have opened the
    // enclosing variables object on the writer.
    writer.name("input")
    DeleteAITranscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
