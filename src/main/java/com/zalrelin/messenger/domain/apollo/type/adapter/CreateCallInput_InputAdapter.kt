package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateCallInput
import json.JsonReader2
import json.JsonWriter

object CreateCallInput_InputAdapter : Adapter<CreateCallInput> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      CreateCallInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCallInput,
  ) {
    // Absent optionals are omitted entirely; Present(null) still writes the key with an explicit
    // null, which the server may treat differently from omission.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    if (value.fromEndpointAddressableValue is Optional.Present) {
      writer.name("fromEndpointAddressableValue")
      // nullable wraps the non-null adapter so a Present(null) value serialises as JSON null
      // instead of throwing.
      Adapters.present(Adapters.nullable(Adapters.StringAdapter)).toJson(writer,
          customScalarAdapters, value.fromEndpointAddressableValue)
    }
    if (value.networkType is Optional.Present) {
      writer.name("networkType")
      Adapters.present(Adapters.nullable(NetworkType_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.networkType)
    }
    // organizationID and recipientCallEndpointIDs are required and written unconditionally,
    // interleaved alphabetically with the optional keys.
    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.originatingThreadID is Optional.Present) {
      writer.name("originatingThreadID")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.originatingThreadID)
    }
    writer.name("recipientCallEndpointIDs")
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.recipientCallEndpointIDs)
    if (value.supportedVideoCodecs is Optional.Present) {
      writer.name("supportedVideoCodecs")
      // The list itself may be null, but its elements are non-null codecs encoded by their raw
      // enum strings.
      Adapters.present(Adapters.nullable(Adapters.list(VideoCodec_ResponseAdapter))).toJson(writer,
          customScalarAdapters, value.supportedVideoCodecs)
    }
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.uuid)
    }
  }
}
