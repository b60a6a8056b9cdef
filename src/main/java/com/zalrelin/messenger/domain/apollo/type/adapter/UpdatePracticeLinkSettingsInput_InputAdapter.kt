/*
 * Serializes an UpdatePracticeLinkSettingsInput into GraphQL variables JSON, and it cannot read
 * one back because fromJson always throws. toJson writes only name/value pairs, so the caller must
 * already have opened the enclosing object. Keys are emitted in alphabetical order. Each Optional
 * field is checked for Optional.Present before its key is written, so an Absent field leaves no
 * key at all. The two plain fields, organizationID and token, are written with no such check.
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
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput

@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdatePracticeLinkSettingsInput_InputAdapter : Adapter<UpdatePracticeLinkSettingsInput> {
  /**
   * Reading this type back is not supported: error() throws IllegalStateException on every call,
   * so this adapter cannot parse the type from a response.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID and token are always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePracticeLinkSettingsInput
  ) {
    if (value.addEntityTags is Optional.Present) {
      writer.name("addEntityTags")
      // The chain unwraps Optional.Present, then writes JSON null for a null list or an array of
      // strings otherwise; e.g. Present(listOf("a","b")) writes ["a","b"] and Present(null) writes
      // null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addEntityTags)
    }
    if (value.addMemberEntityIDs is Optional.Present) {
      writer.name("addMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addTags)
    }
    if (value.autoAssignConversations is Optional.Present) {
      writer.name("autoAssignConversations")
      // obj() opens and closes a nested JSON object around what BooleanInput_InputAdapter writes,
      // so this value is sent as an object, not as a bare boolean.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.autoAssignConversations)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      // NullableStringAdapter accepts a null string directly, giving the same output shape as the
      // StringAdapter.nullable() chain used for setOwner below.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.label)
    }
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.removeEntityTags is Optional.Present) {
      writer.name("removeEntityTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeEntityTags)
    }
    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.name("removeMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeMemberEntityIDs)
    }
    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeTags)
    }
    if (value.setOwner is Optional.Present) {
      writer.name("setOwner")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.setOwner)
    }
    if (value.setToken is Optional.Present) {
      writer.name("setToken")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.setToken)
    }
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
