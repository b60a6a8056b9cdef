/*
 * Turns AllowVOIPOrderingStatus into its raw JSON string and back, with fromJson resolving the
 * text through safeValueOf and toJson emitting rawValue as a bare scalar.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AllowVOIPOrderingStatus

object AllowVOIPOrderingStatus_ResponseAdapter :
    Adapter<AllowVOIPOrderingStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowVOIPOrderingStatus {
    // Reads exactly one string token, and a null result throws at the !!.
    val rawValue = reader.nextString()!!
    return AllowVOIPOrderingStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AllowVOIPOrderingStatus,
  ) {
    writer.value(value.rawValue)
  }
}
