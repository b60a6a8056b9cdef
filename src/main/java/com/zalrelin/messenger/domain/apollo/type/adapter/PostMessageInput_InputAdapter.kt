/*
 * Encodes a PostMessageInput as request JSON. msg and threadID are required and always written;
 * msg is nested as an object through MessageInput_InputAdapter. buttonItemID, clientMutationId and
 * outboundEndpoints appear only when set as Optional.Present. The order of the name and value
 * calls fixes the key order in the output. Decoding is rejected because the type is input-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PostMessageInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PostMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PostMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PostMessageInput,
  ) {
    // An Absent optional is skipped, so the key is missing from the JSON; Present(null) instead
    // writes an explicit null.
    if (value.buttonItemID is Optional.Present) {
      writer.name("buttonItemID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.buttonItemID)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // msg has no Optional check, so every message carries it; obj() opens and closes a nested JSON
    // object around MessageInput_InputAdapter's fields.
    writer.name("msg")
    MessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.msg)
    if (value.outboundEndpoints is Optional.Present) {
      writer.name("outboundEndpoints")
      // Read the adapter chain from the inside out: each endpoint becomes an object, list() makes
      // an array, nullable() allows the whole list to be null, and present() unwraps the Optional.
      // Present(null) writes null, and Present(emptyList()) writes [].
      EndpointInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.outboundEndpoints)
    }
    // threadID is required and written as a plain string after every other field.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}
