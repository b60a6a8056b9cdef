/*
 * Converts AITranscriptionMode to and from its raw JSON string: fromJson reads a string and
 * resolves it with safeValueOf, and toJson writes the enum's rawValue back out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode

object AITranscriptionMode_ResponseAdapter : Adapter<AITranscriptionMode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AITranscriptionMode {
    // If the reader returns null, the !! throws a NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return AITranscriptionMode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AITranscriptionMode,
  ) {
    writer.value(value.rawValue)
  }
}
