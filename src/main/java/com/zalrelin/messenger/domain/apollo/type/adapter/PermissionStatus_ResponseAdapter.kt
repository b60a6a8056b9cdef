/*
 * Translates between PermissionStatus values and their raw JSON strings, parsing through
 * safeValueOf in fromJson and writing rawValue in toJson.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

public object PermissionStatus_ResponseAdapter : Adapter<PermissionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PermissionStatus {
    // A null read here raises a NullPointerException through the !! assertion.
    val rawValue = reader.nextString()!!
    return PermissionStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PermissionStatus,
  ) {
    writer.value(value.rawValue)
  }
}
