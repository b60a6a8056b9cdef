/*
 * Serializes one side's network quality snapshot: a required Int quality level plus optional audio
 * and video media stats. Both media stats objects go through the media stats adapter wrapped in
 * obj(), so each appears as a nested JSON object. The report adapter uses this type for both the
 * local and the remote side. Decoding is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityStatsInput_InputAdapter : Adapter<NetworkQualityStatsInput> {
  /**
   * Always throws, because input types are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkQualityStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityStatsInput,
  ) {
    if (value.networkQualityAudioStats is Optional.Present) {
      // Written only when present. Present(null) gives "networkQualityAudioStats": null.
      writer.name("networkQualityAudioStats")
      NetworkQualityMediaStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.networkQualityAudioStats as Optional.Present))
    }
    // networkQualityLevel is required, so it is written every time, between the two optional media
    // blocks.
    writer.name("networkQualityLevel")
    IntAdapter.toJson(writer, customScalarAdapters, value.networkQualityLevel)
    if (value.networkQualityVideoStats is Optional.Present) {
      // Video stats use the same media adapter and the same absent, null or object rules as audio.
      writer.name("networkQualityVideoStats")
      NetworkQualityMediaStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.networkQualityVideoStats as Optional.Present))
    }
  }
}
