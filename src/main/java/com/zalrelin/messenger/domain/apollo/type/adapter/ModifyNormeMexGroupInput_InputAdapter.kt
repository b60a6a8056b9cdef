/*
 * Serializes a ModifyNormeMexGroupInput for requests, and reading fails. enabled and id are always
 * written. actorEntityID, messageItems, title and triggers are written only when Present.
 * messageItems reuses MessageInput_InputAdapter, so each item follows that adapter's own rules for
 * required and optional fields.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyNormeMexGroupInput_InputAdapter : Adapter<ModifyNormeMexGroupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModifyNormeMexGroupInput {
    // Input types are only sent, so any read throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyNormeMexGroupInput,
  ) {
    // An Absent actorEntityID omits the key, while Present(null) sends an explicit JSON null.
    if (value.actorEntityID is Optional.Present) {
      writer.name("actorEntityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actorEntityID)
    }
    // enabled and id are required and written on every call with non-null adapters.
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.messageItems is Optional.Present) {
      writer.name("messageItems")
      // Each message item is nested as an object, and Present(null) sends a JSON null for the
      // whole list.
      MessageInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.messageItems)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.triggers is Optional.Present) {
      writer.name("triggers")
      // Trigger entries go through NormeMexTriggerInput_InputAdapter as nested objects, and the
      // list is skipped when Absent.
      NormeMexTriggerInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.triggers)
    }
  }
}
