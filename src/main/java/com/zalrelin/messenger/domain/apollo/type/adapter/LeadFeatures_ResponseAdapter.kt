/*
 * Adapts LeadFeatures to its JSON form as a single string. Parsing feeds the string to
 * safeValueOf, and serializing writes rawValue and nothing else.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.LeadFeatures
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LeadFeatures_ResponseAdapter : Adapter<LeadFeatures> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadFeatures {
    // The nullable result of nextString is forced with !!, so a null input throws
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return LeadFeatures.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadFeatures,
  ) {
    writer.value(value.rawValue)
  }
}
