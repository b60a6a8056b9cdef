/*
 * Writes an InboundEndpointInput as two keys, type and value, that are always present, into an
 * input object the caller has already opened; reading one throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InboundEndpointInput_InputAdapter : Adapter<InboundEndpointInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboundEndpointInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboundEndpointInput,
  ) {
    writer.name("type")
    // type is serialized by the adapter for its own type. value is a required string, so neither
    // key is ever skipped.
    BlockedInboundEndpointType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
