/*
 * Serializes the entity update input into JSON fields. entityID is the only required field and is
 * always written. Each other field is an Optional that is written only when Present, so a caller
 * sends just the parts it sets. Nested parts such as custom fields, entity links and tags go to
 * their own input adapters through obj(), so one update can carry field, link and tag changes
 * together.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityInput_InputAdapter : Adapter<UpdateEntityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityInput
  ) {
    // category is an enum, so it is written through the enum's response adapter. nullable() lets a
    // Present null go out as JSON null.
    if (value.category is Optional.Present) {
      writer.name("category")
      EntityCategory_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.category)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    if (value.contactMemberEntityIDsToAdd is Optional.Present) {
      writer.name("contactMemberEntityIDsToAdd")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.contactMemberEntityIDsToAdd)
    }
    if (value.contactMemberEntityIDsToRemove is Optional.Present) {
      writer.name("contactMemberEntityIDsToRemove")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.contactMemberEntityIDsToRemove)
    }
    if (value.customFields is Optional.Present) {
      writer.name("customFields")
      UpdateEntityCustomFieldsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.customFields)
    }
    // No Optional check here, because entityID is non-optional and every update names its target
    // entity. It sits between the optional fields in the same alphabetical key order.
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)

    if (value.entityInfo is Optional.Present) {
      writer.name("entityInfo")
      EntityInfoInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.entityInfo)
    }
    if (value.entityLinks is Optional.Present) {
      writer.name("entityLinks")
      UpdateEntityEntityLinksInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.entityLinks)
    }
    // isAdmin goes through BooleanInput_InputAdapter rather than a plain boolean, so it is sent as
    // a nested object. Absent omits the key, and Present(null) sends null.
    if (value.isAdmin is Optional.Present) {
      writer.name("isAdmin")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.isAdmin)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      UpdateEntityTagsInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.tags)
    }
    // uuid is a nullable string wrapped in Optional, so Absent, Present(null) and Present("x")
    // give three different outputs: no key, null, and "x".
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
