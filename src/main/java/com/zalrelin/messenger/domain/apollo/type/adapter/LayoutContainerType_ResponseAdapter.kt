/*
 * Reads a LayoutContainerType from a JSON string through safeValueOf and writes one out as its
 * rawValue string. The field name around the value is left to the caller.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.LayoutContainerType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LayoutContainerType_ResponseAdapter : Adapter<LayoutContainerType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LayoutContainerType {
    // The !! makes a null string fail at once with NullPointerException.
    val rawValue = reader.nextString()!!
    return LayoutContainerType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LayoutContainerType,
  ) {
    writer.value(value.rawValue)
  }
}
