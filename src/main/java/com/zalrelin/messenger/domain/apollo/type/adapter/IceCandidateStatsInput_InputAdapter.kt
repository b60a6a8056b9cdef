/*
 * Writes an IceCandidateStatsInput as name/value pairs of a GraphQL input object in alphabetical
 * key order, and leaves the enclosing object to the caller. The booleans deleted and isRemote and
 * the integers port and priority are always written. The five optional strings appear only when
 * wrapped in Optional.Present, and parsing is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.IceCandidateStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IceCandidateStatsInput_InputAdapter : Adapter<IceCandidateStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IceCandidateStatsInput {
    // Any read throws, since this type is used only on the outgoing side.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IceCandidateStatsInput,
  ) {
    // With candidateType set to Optional.Absent the payload starts at "deleted". With
    // Optional.Present(null) it starts with "candidateType": null.
    if (value.candidateType is Optional.Present) {
      writer.name("candidateType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.candidateType)
    }
    writer.name("deleted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    if (value.ip is Optional.Present) {
      writer.name("ip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.ip)
    }
    writer.name("isRemote")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRemote)
    writer.name("port")
    // port and priority are written as JSON integers through IntAdapter.
    IntAdapter.toJson(writer, customScalarAdapters, value.port)
    writer.name("priority")
    IntAdapter.toJson(writer, customScalarAdapters, value.priority)
    if (value.protocol is Optional.Present) {
      writer.name("protocol")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.protocol)
    }
    if (value.transportId is Optional.Present) {
      writer.name("transportId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transportId)
    }
    if (value.url is Optional.Present) {
      writer.name("url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.url)
    }
  }
}
