/*
 * Decodes a LeaveThreadErrorCode from the JSON string holding it via safeValueOf, and encodes one
 * by writing its rawValue string. The field name around it is written by the caller.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LeaveThreadErrorCode_ResponseAdapter : Adapter<LeaveThreadErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveThreadErrorCode {
    // If nextString yields null, the !! throws NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return LeaveThreadErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaveThreadErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
