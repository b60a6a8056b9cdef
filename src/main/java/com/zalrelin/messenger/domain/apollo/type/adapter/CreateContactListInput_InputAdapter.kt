package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import json.JsonReader2
import json.JsonWriter

object CreateContactListInput_InputAdapter : Adapter<CreateContactListInput> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      CreateContactListInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateContactListInput,
  ) {
    // entityID is sent only when Present; Present(null) writes an explicit null key, Absent writes
    // nothing.
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      Adapters.present(Adapters.nullable(Adapters.StringAdapter)).toJson(writer,
          customScalarAdapters, value.entityID)
    }
    writer.name("filter")
    // filter is required and always serialised as a nested object by its own input adapter.
    Adapters.obj(EntityListFilterInput_InputAdapter).toJson(writer, customScalarAdapters,
        value.filter)
    // name is required and always written, so a null here cannot occur.
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
