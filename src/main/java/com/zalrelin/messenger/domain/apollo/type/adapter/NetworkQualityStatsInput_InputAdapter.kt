package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityStatsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter for the per-side quality stats; fromJson always throws.
 */
object NetworkQualityStatsInput_InputAdapter : Adapter<NetworkQualityStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkQualityStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityStatsInput,
  ) {
    if (value.networkQualityAudioStats is Optional.Present) {
      writer.B("networkQualityAudioStats")
      // Audio and video share the media-stats adapter, so both are written in the same shape.
      Adapters.e(Adapters.b(Adapters.d(NetworkQualityMediaStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.networkQualityAudioStats as Optional.Present))
    }
    // networkQualityLevel is required and always written, even when both media stats are Absent.
    writer.B("networkQualityLevel")
    Adapters.b.toJson(writer, customScalarAdapters, value.networkQualityLevel)
    if (value.networkQualityVideoStats is Optional.Present) {
      writer.B("networkQualityVideoStats")
      Adapters.e(Adapters.b(Adapters.d(NetworkQualityMediaStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.networkQualityVideoStats as Optional.Present))
    }
  }
}
