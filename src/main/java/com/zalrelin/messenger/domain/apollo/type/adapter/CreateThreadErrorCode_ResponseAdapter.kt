/*
 * Converts CreateThreadErrorCode between the enum and its JSON string, resolving read strings
 * through safeValueOf and writing the rawValue back out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateThreadErrorCode

object CreateThreadErrorCode_ResponseAdapter : Adapter<CreateThreadErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateThreadErrorCode {
    // With !!, a JSON null in this position throws a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return CreateThreadErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateThreadErrorCode) {
    writer.value(value.rawValue)
  }
}
