package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkStatsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter for network stats; fromJson always throws.
 */
object NetworkStatsInput_InputAdapter : Adapter<NetworkStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkStatsInput,
  ) {
    // collectedTime is always written, using a different scalar adapter from the nested fields.
    writer.B("collectedTime")
    Adapters.c.toJson(writer, customScalarAdapters, value.collectedTime)
    // data and wifi are each included only when Present, so a report can carry either one, both or
    // neither.
    if (value.data is Optional.Present) {
      writer.B("data")
      Adapters.e(Adapters.b(Adapters.d(DataNetworkInfoInput_InputAdapter))).toJson(writer, customScalarAdapters,
          (value.data as Optional.Present))
    }
    if (value.wifi is Optional.Present) {
      writer.B("wifi")
      Adapters.e(Adapters.b(Adapters.d(WifiInfoInput_InputAdapter))).toJson(writer, customScalarAdapters,
          (value.wifi as Optional.Present))
    }
  }
}
