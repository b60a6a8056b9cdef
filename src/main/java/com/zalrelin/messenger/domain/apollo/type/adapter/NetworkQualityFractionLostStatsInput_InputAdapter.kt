/*
 * Serializes a fraction-lost stats input into the body of the JSON object its caller has opened,
 * and refuses to deserialize one. Both nullable Int fields are written only when wrapped in
 * Optional.Present. An object with nothing set therefore serializes as {}.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityFractionLostStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityFractionLostStatsInput_InputAdapter :
    Adapter<NetworkQualityFractionLostStatsInput> {
  /**
   * Input types are never read from a response, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityFractionLostStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityFractionLostStatsInput,
  ) {
    // The present() adapter unwraps the Optional, and the nullable Int adapter then writes either
    // null or the number.
    if (value.fractionLost is Optional.Present) {
      writer.name("fractionLost")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.fractionLost as Optional.Present))
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.level as Optional.Present))
    }
  }
}
