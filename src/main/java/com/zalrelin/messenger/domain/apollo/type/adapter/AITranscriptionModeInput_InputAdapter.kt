/*
 * Writes an AITranscriptionModeInput as a single "value" field in an outgoing JSON object and
 * refuses to read one back; the enclosing object must already be open, since no braces are written
 * here.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionModeInput

object AITranscriptionModeInput_InputAdapter : Adapter<AITranscriptionModeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AITranscriptionModeInput {
    // Any attempt to parse this input type fails here with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AITranscriptionModeInput,
  ) {
    writer.name("value")
    AITranscriptionMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.`value`)
  }
}
