/*
 * Writes a CreateEntityInput as the fields of a JSON object for a request and throws on decoding.
 * All seven of its fields are Optional, so an input whose fields are all Absent produces no keys
 * at all. Nested inputs delegate to the custom-field, entity-link, entity-info and tags adapters,
 * each wrapped in obj() so that its fields land inside their own braces.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateEntityInput_InputAdapter : Adapter<CreateEntityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateEntityInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateEntityInput,
  ) {
    if (value.category is Optional.Present) {
      writer.name("category")
      EntityCategory_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.category)
    }
    if (value.contactMemberEntityIDs is Optional.Present) {
      writer.name("contactMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.contactMemberEntityIDs)
    }
    if (value.customFields is Optional.Present) {
      writer.name("customFields")
      // Read outside-in: present() unwraps the Optional, nullable() writes null for a null list,
      // list() emits an array, and obj() wraps each element, so Present(listOf(f)) gives
      // "customFields":[{...f's fields...}].
      CreateEntityCustomFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.customFields)
    }
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.entityID)
    }
    if (value.entityInfo is Optional.Present) {
      writer.name("entityInfo")
      // entityInfo is a single nested object rather than a list, so only obj().nullable() is
      // composed under present().
      EntityInfoInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.entityInfo)
    }
    if (value.entityLinks is Optional.Present) {
      writer.name("entityLinks")
      CreateEntityEntityLinkInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.entityLinks)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      CreateEntityTagsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }
}
