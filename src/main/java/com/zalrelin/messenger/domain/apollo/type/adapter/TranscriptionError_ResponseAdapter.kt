/*
 * Converts TranscriptionError between the enum and its JSON string. It reads through safeValueOf
 * and writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TranscriptionError_ResponseAdapter : Adapter<TranscriptionError> {
  /**
   * The reader must be on a string token. A JSON null fails at `!!`.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranscriptionError = TranscriptionError.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TranscriptionError,
  ) {
    writer.value(value.rawValue)
  }
}
