/*
 * Turns a JSON string token into a CallState via CallState.safeValueOf, and writes a CallState
 * back as its rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallState_ResponseAdapter : Adapter<CallState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallState {
    // Expects a string at the reader's current position; the non-null assertion rejects a null one
    // with NullPointerException.
    val rawValue = reader.nextString()!!
    return CallState.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallState) {
    writer.value(value.rawValue)
  }
}
