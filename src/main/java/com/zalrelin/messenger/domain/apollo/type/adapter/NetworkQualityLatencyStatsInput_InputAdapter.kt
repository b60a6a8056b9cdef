/*
 * Writes the jitter, level and rtt fields of a latency stats input as JSON keys inside an object
 * the caller opens. The type cannot be decoded from a response. Every field is an optional
 * nullable Int, emitted only when present. For example, jitter Present(12), level Absent and rtt
 * Present(null) yields "jitter": 12, "rtt": null.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityLatencyStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityLatencyStatsInput_InputAdapter : Adapter<NetworkQualityLatencyStatsInput> {
  /**
   * Reaching this means an input type was used where response data is parsed, so it always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityLatencyStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityLatencyStatsInput,
  ) {
    // Field order here is the order the keys appear in the written JSON.
    if (value.jitter is Optional.Present) {
      writer.name("jitter")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.jitter as Optional.Present))
    }
    if (value.level is Optional.Present) {
      writer.name("level")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.level as Optional.Present))
    }
    if (value.rtt is Optional.Present) {
      writer.name("rtt")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.rtt as Optional.Present))
    }
  }
}
