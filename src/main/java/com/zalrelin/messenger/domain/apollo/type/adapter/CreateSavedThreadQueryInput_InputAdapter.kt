package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput

/**
 * Write-only adapter for CreateSavedThreadQueryInput. Required fields are always written, and
 * optional ones only when Present.
 */
object CreateSavedThreadQueryInput_InputAdapter : Adapter<CreateSavedThreadQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSavedThreadQueryInput {
    // This input type is never decoded from a response.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSavedThreadQueryInput) {
    // Only when entityID is Present is its key emitted. An Absent value leaves the key out, while
    // a Present null still writes it.
    if (value.entityID is Optional.Present) {
      writer.B("entityID")
      d_2.e(d_2.b(d_2.a)).toJson(writer, customScalarAdapters, value.entityID)
    }
    // The required fields below come with no presence check, so each one always appears in the
    // payload.
    writer.B("notificationsEnabled")
    d_2.f.toJson(writer, customScalarAdapters, value.notificationsEnabled)
    writer.B("ordinal")
    d_2.b.toJson(writer, customScalarAdapters, value.ordinal)
    writer.B("organizationID")
    d_2.a.toJson(writer, customScalarAdapters, value.organizationID)
    writer.B("query")
    d_2.a.toJson(writer, customScalarAdapters, value.query)
    writer.B("title")
    d_2.a.toJson(writer, customScalarAdapters, value.title)
    // Without a Present uuid the key is omitted and the request carries no uuid.
    if (value.uuid is Optional.Present) {
      writer.B("uuid")
      d_2.e(d_2.i).toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
