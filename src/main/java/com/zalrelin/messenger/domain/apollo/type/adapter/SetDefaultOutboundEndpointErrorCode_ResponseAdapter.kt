/*
 * Converts SetDefaultOutboundEndpointErrorCode enum values to and from their JSON string form,
 * reading through safeValueOf and writing the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointErrorCode

object SetDefaultOutboundEndpointErrorCode_ResponseAdapter : Adapter<SetDefaultOutboundEndpointErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointErrorCode {
    // The !! makes a JSON null throw NullPointerException before it can reach safeValueOf, so this
    // adapter only handles non-null positions.
    return SetDefaultOutboundEndpointErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetDefaultOutboundEndpointErrorCode) {
    writer.value(value.rawValue)
  }
}
