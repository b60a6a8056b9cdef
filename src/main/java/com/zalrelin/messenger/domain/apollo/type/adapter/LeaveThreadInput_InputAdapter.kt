/*
 * Writes a LeaveThreadInput as the fields of a JSON object for a request and refuses to read one.
 * toJson emits names and values only, so the caller must already have begun the object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadInput

object LeaveThreadInput_InputAdapter : Adapter<LeaveThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveThreadInput {
    // Input values only travel outward, so reading one from a response is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaveThreadInput) {
    // Absent fields are omitted, while Present(null) still writes the name followed by JSON null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("threadID")
    // threadID is required and is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
