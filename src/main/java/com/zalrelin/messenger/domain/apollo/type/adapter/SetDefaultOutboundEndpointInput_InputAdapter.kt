/*
 * Writes a SetDefaultOutboundEndpointInput as three required string fields, in the order
 * endpointAddressableValue, entityID, organizationID; parsing it from JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput

object SetDefaultOutboundEndpointInput_InputAdapter : Adapter<SetDefaultOutboundEndpointInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetDefaultOutboundEndpointInput) {
    // Only name and value pairs are emitted, with no beginObject or endObject, so the caller must
    // already have opened the enclosing JSON object. Every field is written unconditionally
    // because none of them is Optional.
    writer.name("endpointAddressableValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.endpointAddressableValue)
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
