package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Reads and writes TranscriptionError using its raw string value.
 */
internal object TranscriptionError_ResponseAdapter : Adapter<TranscriptionError> {
  /**
   * A JSON null fails here with a NullPointerException; strings are resolved by safeValueOf.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TranscriptionError = TranscriptionError.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TranscriptionError,
  ) {
    writer.value(value.rawValue)
  }
}
