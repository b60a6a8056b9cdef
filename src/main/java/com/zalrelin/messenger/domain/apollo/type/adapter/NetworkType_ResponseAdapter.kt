/*
 * Converts the NetworkType enum to and from its JSON string form. It reads the enum through
 * NetworkType.safeValueOf and writes its rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.NetworkType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkType_ResponseAdapter : Adapter<NetworkType> {
  /**
   * The !! throws if the reader yields null, so this adapter expects a non-null string in the
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkType =
      NetworkType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkType,
  ) {
    // Writes rawValue, the string form that fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
