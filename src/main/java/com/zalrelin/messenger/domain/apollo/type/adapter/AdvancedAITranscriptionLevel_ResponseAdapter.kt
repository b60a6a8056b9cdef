/*
 * Converts AdvancedAITranscriptionLevel between a JSON string and the enum: reading takes one
 * string token and hands it to safeValueOf, writing outputs rawValue, and no object or field name
 * is involved.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel

object AdvancedAITranscriptionLevel_ResponseAdapter :
    Adapter<AdvancedAITranscriptionLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvancedAITranscriptionLevel {
    // A null string fails at the !!, before the lookup.
    val rawValue = reader.nextString()!!
    return AdvancedAITranscriptionLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvancedAITranscriptionLevel,
  ) {
    writer.value(value.rawValue)
  }
}
