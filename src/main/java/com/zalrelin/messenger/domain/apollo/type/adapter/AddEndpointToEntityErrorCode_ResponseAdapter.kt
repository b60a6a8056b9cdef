/*
 * Carries AddEndpointToEntityErrorCode across JSON as a string: fromJson reads the next token as
 * text and maps it with safeValueOf, and toJson writes the constant's rawValue as a bare value.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityErrorCode

object AddEndpointToEntityErrorCode_ResponseAdapter :
    Adapter<AddEndpointToEntityErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddEndpointToEntityErrorCode {
    val rawValue = reader.nextString()!!
    return AddEndpointToEntityErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddEndpointToEntityErrorCode,
  ) {
    // No name is written here, so the enclosing field name must come first.
    writer.value(value.rawValue)
  }
}
