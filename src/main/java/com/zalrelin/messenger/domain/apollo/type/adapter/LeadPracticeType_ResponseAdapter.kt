/*
 * Turns a JSON string into a LeadPracticeType via safeValueOf, and writes a LeadPracticeType back
 * out as its rawValue string with no surrounding name or object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.LeadPracticeType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LeadPracticeType_ResponseAdapter : Adapter<LeadPracticeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadPracticeType {
    // A null string stops here with NullPointerException from !!.
    val rawValue = reader.nextString()!!
    return LeadPracticeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeadPracticeType,
  ) {
    writer.value(value.rawValue)
  }
}
