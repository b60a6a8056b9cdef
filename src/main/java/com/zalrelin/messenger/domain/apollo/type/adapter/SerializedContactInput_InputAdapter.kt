/*
 * Serializes a SerializedContactInput into request JSON as two required fields: contact as a
 * string, then platform through the platform enum adapter. Reading one back is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SerializedContactInput

object SerializedContactInput_InputAdapter : Adapter<SerializedContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SerializedContactInput {
    // Input objects are only written into requests, so any attempt to parse one from a response
    // fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SerializedContactInput) {
    writer.name("contact")
    StringAdapter.toJson(writer, customScalarAdapters, value.contact)
    writer.name("platform")
    PlatformType_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}
