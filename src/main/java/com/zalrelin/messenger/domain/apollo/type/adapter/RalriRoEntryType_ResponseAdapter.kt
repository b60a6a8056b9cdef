/*
 * Reads RalriRoEntryType from a JSON string through safeValueOf and writes it back as its rawValue
 * string, which keeps the two directions symmetric.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType

public object RalriRoEntryType_ResponseAdapter : Adapter<RalriRoEntryType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RalriRoEntryType {
    // A null from nextString triggers a NullPointerException at the !! assertion.
    val rawValue = reader.nextString()!!
    return RalriRoEntryType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RalriRoEntryType,
  ) {
    writer.value(value.rawValue)
  }
}
