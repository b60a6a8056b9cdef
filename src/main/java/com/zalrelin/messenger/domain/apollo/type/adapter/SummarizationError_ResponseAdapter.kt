/*
 * Converts SummarizationError enum values to and from JSON strings, reading with safeValueOf and
 * writing rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SummarizationError

object SummarizationError_ResponseAdapter : Adapter<SummarizationError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SummarizationError {
    // If the reader yields null, the !! throws NullPointerException, so this adapter alone handles
    // only non-null positions.
    return SummarizationError.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SummarizationError) {
    writer.value(value.rawValue)
  }
}
