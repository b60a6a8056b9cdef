/*
 * Writes a bandwidth-stats input object into a GraphQL request as JSON, and only in that
 * direction, since reading one back always throws. toJson emits only the keys inside the object.
 * The caller opens and closes the braces, as the send-or-receive stats adapter does through obj().
 * Each of the three nullable Int fields can reach the server as missing, as null, or as a number.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityBandwidthStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityBandwidthStatsInput_InputAdapter : Adapter<NetworkQualityBandwidthStatsInput> {
  /**
   * Input objects only travel from client to server, so decoding one here is always an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkQualityBandwidthStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityBandwidthStatsInput,
  ) {
    // Absent writes neither name nor value, so the key is left out. Present(null) writes "actual":
    // null, and Present(5) writes "actual": 5.
    if (value.actual is Optional.Present) {
      writer.name("actual")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.actual as Optional.Present))
    }
    if (value.available is Optional.Present) {
      writer.name("available")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.available as Optional.Present))
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.level as Optional.Present))
    }
  }
}
