/*
 * Writes a CreateSavedThreadQueryInput as the fields of a GraphQL input object and refuses to read
 * one. Five fields are required and always written with non-null adapters, while entityID and uuid
 * are Optional and appear only when Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput

object CreateSavedThreadQueryInput_InputAdapter : Adapter<CreateSavedThreadQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSavedThreadQueryInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSavedThreadQueryInput) {
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      // entityID uses StringAdapter.nullable() where uuid uses NullableStringAdapter; with either,
      // Present(null) writes an explicit JSON null, while Absent omits the key.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.entityID)
    }
    // The required fields have no presence check, so their keys are written on every call, in this
    // fixed order between the two optional ones.
    writer.name("notificationsEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEnabled)
    writer.name("ordinal")
    IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
