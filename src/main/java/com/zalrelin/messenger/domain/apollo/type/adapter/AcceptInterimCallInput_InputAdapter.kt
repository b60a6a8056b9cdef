/*
 * Serializes AcceptInterimCallInput to JSON and works only in the write direction, because
 * fromJson always throws. Each property is written as its name followed by its string value
 * through StringAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallInput

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AcceptInterimCallInput_InputAdapter : Adapter<AcceptInterimCallInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInterimCallInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInterimCallInput,
  ) {
    // No beginObject or endObject call appears here, so these name and value pairs land in
    // whatever object the writer already has open.
    writer.name("acceptCallSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptCallSid)

    writer.name("currentCallSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentCallSid)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
