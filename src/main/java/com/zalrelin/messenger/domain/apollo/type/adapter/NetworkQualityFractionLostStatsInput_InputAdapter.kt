package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityFractionLostStatsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter for this input object; fromJson always throws, because the type never appears
 * in a response.
 */
object NetworkQualityFractionLostStatsInput_InputAdapter :
    Adapter<NetworkQualityFractionLostStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityFractionLostStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityFractionLostStatsInput,
  ) {
    // Absent fields are skipped so the key is omitted, not sent as null.
    if (value.fractionLost is Optional.Present) {
      writer.B("fractionLost")
      // fractionLost and level use the same wrapped scalar adapter, so they are written alike.
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, (value.fractionLost as Optional.Present))
    }
    if (value.level is Optional.Present) {
      writer.B("level")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, (value.level as Optional.Present))
    }
  }
}
