/*
 * Converts CallStatsErrorCode between its JSON string form and the Kotlin type: the next string
 * token is resolved by CallStatsErrorCode.safeValueOf, and output is the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallStatsErrorCode_ResponseAdapter : Adapter<CallStatsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallStatsErrorCode {
    val rawValue = reader.nextString()!!
    return CallStatsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallStatsErrorCode) {
    // Writes only the value; any enclosing field name comes from the caller.
    writer.value(value.rawValue)
  }
}
