/*
 * Serializes a network stats snapshot: a required Double collection time plus optional
 * data-network and Wi-Fi sub-objects. Those sub-objects are written through their own input
 * adapters inside obj() braces. Decoding is refused because the type is input-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkStatsInput_InputAdapter : Adapter<NetworkStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkStatsInput {
    // Always throws, since this type is only sent to the server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkStatsInput,
  ) {
    writer.name("collectedTime")
    // collectedTime is always written as a JSON number. For example, 1.5 is written as 1.5.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.collectedTime)
    if (value.data is Optional.Present) {
      writer.name("data")
      // Only Optional.Present reaches the writer, and a present null is written as JSON null
      // rather than an empty object.
      DataNetworkInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          (value.data as Optional.Present))
    }
    if (value.wifi is Optional.Present) {
      writer.name("wifi")
      // wifi follows the same rules as data: it is omitted when Absent and written as null or an
      // object when Present.
      WifiInfoInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          (value.wifi as Optional.Present))
    }
  }
}
