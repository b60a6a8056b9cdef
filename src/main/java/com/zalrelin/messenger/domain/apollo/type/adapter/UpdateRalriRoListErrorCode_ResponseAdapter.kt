/*
 * Reads and writes UpdateRalriRoListErrorCode as a single JSON string, the same shape the other
 * error-code adapter uses.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateRalriRoListErrorCode_ResponseAdapter : Adapter<UpdateRalriRoListErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRalriRoListErrorCode {
    // A JSON null fails here with NullPointerException because of the !!, before safeValueOf sees
    // anything.
    val rawValue = reader.nextString()!!
    return UpdateRalriRoListErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRalriRoListErrorCode,
  ) {
    // Writing emits the case's rawValue string, the same kind of string fromJson reads.
    writer.value(value.rawValue)
  }
}
