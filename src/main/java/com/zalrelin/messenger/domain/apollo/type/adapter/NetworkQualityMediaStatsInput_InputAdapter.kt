/*
 * Serializes one media direction's stats: two required Int counters and two optional nested stats
 * objects. The counters recv and send are written every time. recvStats and sendStats are written
 * only when present, and each goes through the send-or-receive stats adapter. Deserializing is not
 * supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityMediaStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NetworkQualityMediaStatsInput_InputAdapter : Adapter<NetworkQualityMediaStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityMediaStatsInput {
    // Input objects are write-only, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityMediaStatsInput,
  ) {
    // recv is a non-optional Int, so its key is always written with no presence check.
    writer.name("recv")
    IntAdapter.toJson(writer, customScalarAdapters, value.recv)
    if (value.recvStats is Optional.Present) {
      writer.name("recvStats")
      // obj() wraps the nested adapter in braces, nullable() writes a bare null for Present(null),
      // and present() unwraps the Optional.
      NetworkQualitySendOrRecvStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.recvStats as Optional.Present))
    }
    // Like recv, send is always emitted.
    writer.name("send")
    IntAdapter.toJson(writer, customScalarAdapters, value.send)
    if (value.sendStats is Optional.Present) {
      writer.name("sendStats")
      NetworkQualitySendOrRecvStatsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, (value.sendStats as Optional.Present))
    }
  }
}
