/*
 * Writes the three required members of DataNetworkInfoInput, dataNetworkType, hasTelephony and
 * signalStrength, with no Optional checks, so every call emits all three keys.
 * CreateVoiceCallInput_InputAdapter embeds it through obj(), which supplies the braces.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DataNetworkInfoInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data network information
 */
public object DataNetworkInfoInput_InputAdapter : Adapter<DataNetworkInfoInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DataNetworkInfoInput {
    // Decoding an input type is unsupported and throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DataNetworkInfoInput,
  ) {
    writer.name("dataNetworkType")
    DataNetworkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.dataNetworkType)
    writer.name("hasTelephony")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasTelephony)
    writer.name("signalStrength")
    // This signalStrength is non-null and uses the bare enum adapter, whereas the optional
    // signalStrength of CreateVoiceCallInput is wrapped with nullable().present().
    SignalStrength_ResponseAdapter.toJson(writer, customScalarAdapters, value.signalStrength)
  }
}
