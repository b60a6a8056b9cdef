/*
 * Serializes CreateUserMediaInput for a GraphQL request. The required fields mediaID and usage are
 * written unconditionally, while description, name and shared are written only when Present. The
 * usage enum is encoded by MediaUsageType_ResponseAdapter, and reading is unsupported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Input fields for creating a new UserMedia
 */
public object CreateUserMediaInput_InputAdapter : Adapter<CreateUserMediaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMediaInput {
    // Input types are written only, so decoding throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateUserMediaInput,
  ) {
    // An Absent description is left out of the JSON, whereas Optional.Present(null) writes
    // description: null, which a server can treat differently from omission.
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    writer.name("mediaID")
    StringAdapter.toJson(writer, customScalarAdapters, value.mediaID)
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.shared is Optional.Present) {
      writer.name("shared")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shared)
    }
    writer.name("usage")
    // usage is non-null, so the enum adapter is used bare, with no nullable() wrapper.
    MediaUsageType_ResponseAdapter.toJson(writer, customScalarAdapters, value.usage)
  }
}
