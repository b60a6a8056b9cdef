/*
 * Builds the JSON for one direction's stats by nesting up to three sub-objects: bandwidth,
 * fraction lost and latency. Each goes through its own input adapter and is written only when
 * present. The obj() wrapper supplies each sub-object's braces, because those adapters emit only
 * their inner fields. The type is write-only and decoding throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualitySendOrRecvStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualitySendOrRecvStatsInput_InputAdapter :
    Adapter<NetworkQualitySendOrRecvStatsInput> {
  /**
   * Input types never appear in responses, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualitySendOrRecvStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualitySendOrRecvStatsInput,
  ) {
    // With bandwidth Present(null) the output is "bandwidth": null. With Present(stats) it is
    // "bandwidth": { ... }, whose inner keys come from the bandwidth adapter.
    if (value.bandwidth is Optional.Present) {
      writer.name("bandwidth")
      NetworkQualityBandwidthStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.bandwidth as Optional.Present))
    }
    // Absent leaves the fractionLost key out entirely, which is not the same as an explicit null.
    if (value.fractionLost is Optional.Present) {
      writer.name("fractionLost")
      NetworkQualityFractionLostStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.fractionLost as Optional.Present))
    }
    // latency follows the same three-way rule as the two fields above it.
    if (value.latency is Optional.Present) {
      writer.name("latency")
      NetworkQualityLatencyStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.latency as Optional.Present))
    }
  }
}
