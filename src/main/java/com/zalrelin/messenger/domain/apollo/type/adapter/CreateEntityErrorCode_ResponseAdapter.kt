/*
 * Converts the create-entity error code between JSON and CreateEntityErrorCode, reading the string
 * through safeValueOf and writing rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateEntityErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateEntityErrorCode_ResponseAdapter : Adapter<CreateEntityErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateEntityErrorCode {
    // !! makes a null from nextString fail with a NullPointerException instead of being passed to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return CreateEntityErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateEntityErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
