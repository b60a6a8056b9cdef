package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.NetworkQualityMediaStatsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter; reading this input type throws.
 */
object NetworkQualityMediaStatsInput_InputAdapter : Adapter<NetworkQualityMediaStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkQualityMediaStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkQualityMediaStatsInput,
  ) {
    // recv and send are not Optional, so their keys are always written, whatever the other fields
    // hold.
    writer.B("recv")
    Adapters.b.toJson(writer, customScalarAdapters, value.recv)
    if (value.recvStats is Optional.Present) {
      writer.B("recvStats")
      // Nested stats go through the SendOrRecv adapter wrapped for Optional. A Present value can
      // still carry null, which the inner nullable wrapper writes as null.
      Adapters.e(Adapters.b(Adapters.d(NetworkQualitySendOrRecvStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.recvStats as Optional.Present))
    }
    writer.B("send")
    Adapters.b.toJson(writer, customScalarAdapters, value.send)
    if (value.sendStats is Optional.Present) {
      writer.B("sendStats")
      Adapters.e(Adapters.b(Adapters.d(NetworkQualitySendOrRecvStatsInput_InputAdapter))).toJson(writer,
          customScalarAdapters, (value.sendStats as Optional.Present))
    }
  }
}
