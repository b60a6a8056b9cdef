/*
 * Writes a RestoreAITranscriptionInput as a single required string field for GraphQL variables.
 * Reading it back is refused with an exception, since the type is used only as input.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput

object RestoreAITranscriptionInput_InputAdapter : Adapter<RestoreAITranscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreAITranscriptionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RestoreAITranscriptionInput,
  ) {
    // The pair is written unconditionally and without braces, so the enclosing object must already
    // be open, for example through an obj() wrapper or the caller.
    writer.name("transcriptionJobID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transcriptionJobID)
  }
}
