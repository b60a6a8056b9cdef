/*
 * Writes the variables of RestoreAITranscriptionMutation as one input field whose object comes
 * from RestoreAITranscriptionInput_InputAdapter. fromJson throws on every call because variables
 * are only written by this adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.RestoreAITranscriptionInput_InputAdapter

object RestoreAITranscriptionMutation_VariablesAdapter : Adapter<RestoreAITranscriptionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreAITranscriptionMutation = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RestoreAITranscriptionMutation) {
    // Only the field name and value are written here, so the caller must open the enclosing JSON
    // object before toJson and close it afterwards.
    writer.name("input")
    RestoreAITranscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
