/*
 * Writes DeleteAITranscriptionInput as request JSON and refuses to read it. toJson emits only a
 * name/value pair, so the caller must already have a JSON object open around it.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteAITranscriptionInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAITranscriptionInput_InputAdapter : Adapter<DeleteAITranscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAITranscriptionInput {
    // Reading is never supported, because an input type only goes from client to server, so any
    // attempt to read fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAITranscriptionInput,
  ) {
    writer.name("transcriptionJobID")
    StringAdapter.toJson(writer, customScalarAdapters, value.transcriptionJobID)
  }
}
