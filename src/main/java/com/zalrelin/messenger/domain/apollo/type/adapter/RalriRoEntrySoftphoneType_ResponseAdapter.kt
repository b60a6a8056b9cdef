/*
 * Serializes RalriRoEntrySoftphoneType as one JSON string per value, reading through safeValueOf
 * and writing rawValue, so encoding and decoding use the same string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntrySoftphoneType

public object RalriRoEntrySoftphoneType_ResponseAdapter :
    Adapter<RalriRoEntrySoftphoneType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RalriRoEntrySoftphoneType {
    // The non-null assertion rejects a null string with a NullPointerException before safeValueOf
    // is reached.
    val rawValue = reader.nextString()!!
    return RalriRoEntrySoftphoneType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RalriRoEntrySoftphoneType,
  ) {
    writer.value(value.rawValue)
  }
}
