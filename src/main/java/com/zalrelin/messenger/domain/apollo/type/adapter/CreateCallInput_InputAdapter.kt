/*
 * Serializes a CreateCallInput as the fields of a JSON object for a GraphQL request and cannot
 * read one back. Optional fields go out only when they are Optional.Present, so Absent leaves the
 * key out entirely while Present(null) writes an explicit null. The required organizationID and
 * recipientCallEndpointIDs are always written.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateCallInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateCallInput_InputAdapter : Adapter<CreateCallInput> {
  /**
   * Input types only travel to the server, so any attempt to decode one throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCallInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCallInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    if (value.fromEndpointAddressableValue is Optional.Present) {
      writer.name("fromEndpointAddressableValue")
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.fromEndpointAddressableValue)
    }
    if (value.networkType is Optional.Present) {
      writer.name("networkType")
      NetworkType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.networkType)
    }
    // Written without a presence check, so organizationID must hold a non-null string; each name
    // call must come before its value.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.originatingThreadID is Optional.Present) {
      writer.name("originatingThreadID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.originatingThreadID)
    }
    writer.name("recipientCallEndpointIDs")
    // The list is written as a JSON array of strings; an empty list gives [] and the key is still
    // sent.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.recipientCallEndpointIDs)
    if (value.supportedVideoCodecs is Optional.Present) {
      writer.name("supportedVideoCodecs")
      // Adapters compose outside-in: present() unwraps the Optional, nullable() writes null for a
      // null list, and list() emits an array whose elements are each written by
      // VideoCodec_ResponseAdapter.
      VideoCodec_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.supportedVideoCodecs)
    }
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.uuid)
    }
  }
}
