package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualitySendOrRecvStatsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter that groups the bandwidth, fraction-lost and latency stats; fromJson always
 * throws.
 */
object NetworkQualitySendOrRecvStatsInput_InputAdapter :
    Adapter<NetworkQualitySendOrRecvStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualitySendOrRecvStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualitySendOrRecvStatsInput,
  ) {
    // Each nested object is written only when Present. A Present null is written as an explicit
    // null by the nullable wrapper, while Absent leaves the key out.
    if (value.bandwidth is Optional.Present) {
      writer.B("bandwidth")
      // Delegates to the bandwidth adapter, so changes to that input's fields show up here without
      // edits.
      Adapters.e(Adapters.b(Adapters.d(NetworkQualityBandwidthStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.bandwidth as Optional.Present))
    }
    if (value.fractionLost is Optional.Present) {
      writer.B("fractionLost")
      Adapters.e(Adapters.b(Adapters.d(NetworkQualityFractionLostStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.fractionLost as Optional.Present))
    }
    if (value.latency is Optional.Present) {
      writer.B("latency")
      Adapters.e(Adapters.b(Adapters.d(NetworkQualityLatencyStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.latency as Optional.Present))
    }
  }
}
