/*
 * Writes a quality report with a required local stats object and an optional remote one. Both go
 * through the quality stats adapter. The local side is always written as an object; the remote
 * side can be left out or sent as null. The input type cannot be read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityStatsReportInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityStatsReportInput_InputAdapter :
    Adapter<NetworkQualityStatsReportInput> {
  /**
   * Input objects are write-only, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityStatsReportInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityStatsReportInput,
  ) {
    writer.name("localNetworkQualityStats")
    // obj() without nullable() is used because localNetworkQualityStats is a non-null,
    // non-optional field, so the key is always followed by an object.
    NetworkQualityStatsInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.localNetworkQualityStats)
    // Unlike the local side, the remote stats may be Absent, which omits the key, or
    // Present(null), which writes null.
    if (value.remoteNetworkQualityStats is Optional.Present) {
      writer.name("remoteNetworkQualityStats")
      NetworkQualityStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.remoteNetworkQualityStats as Optional.Present))
    }
  }
}
