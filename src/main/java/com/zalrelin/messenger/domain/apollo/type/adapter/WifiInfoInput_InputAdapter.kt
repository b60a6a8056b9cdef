/*
 * Writes Wi-Fi details into request JSON: signalStrength goes through
 * SignalStrength_ResponseAdapter, and wifiConnected is written as a JSON boolean. fromJson throws,
 * so this adapter works in one direction only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.WifiInfoInput

object WifiInfoInput_InputAdapter : Adapter<WifiInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WifiInfoInput {
    // Any attempt to read WifiInfoInput from JSON ends in IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WifiInfoInput
  ) {
    // The fields are written as name-then-value pairs into an object the caller has already
    // opened.
    writer.name("signalStrength")
    SignalStrength_ResponseAdapter.toJson(writer, customScalarAdapters, value.signalStrength)
    writer.name("wifiConnected")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.wifiConnected)
  }
}
