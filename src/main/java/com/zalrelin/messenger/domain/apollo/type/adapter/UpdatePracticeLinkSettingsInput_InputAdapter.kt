package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput

/**
 * Serializes this update input into GraphQL variables; it is write-only, so only toJson does real
 * work.
 */
@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdatePracticeLinkSettingsInput_InputAdapter : Adapter<UpdatePracticeLinkSettingsInput> {
  /**
   * Input objects are only sent, never parsed from a response, so reading one always throws.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID and token are always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePracticeLinkSettingsInput
  ) {
    // Absent means the key is left out entirely, while Present(null) writes an explicit JSON null;
    // the server can tell "leave unchanged" from "clear".
    if (value.addEntityTags is Optional.Present) {
      writer.name("addEntityTags")
      // The list itself may be null, but each element uses the non-null string adapter, so a null
      // inside the list is not accepted.
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.addEntityTags)
    }
    if (value.addMemberEntityIDs is Optional.Present) {
      writer.name("addMemberEntityIDs")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.addTags)
    }
    if (value.autoAssignConversations is Optional.Present) {
      writer.name("autoAssignConversations")
      Adapters.present(Adapters.nullable(Adapters.obj(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, value.autoAssignConversations)
    }
    // Unlike the list fields, id uses the nullable string adapter directly; an explicit null is
    // written as JSON null.
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      Adapters.present(Adapters.nullable(Adapters.obj(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, value.label)
    }
    // organizationID is a plain String with no Optional wrapper, so it is written on every call,
    // even when empty.
    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.removeEntityTags is Optional.Present) {
      writer.name("removeEntityTags")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.removeEntityTags)
    }
    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.name("removeMemberEntityIDs")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.removeMemberEntityIDs)
    }
    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.removeTags)
    }
    if (value.setOwner is Optional.Present) {
      writer.name("setOwner")
      Adapters.present(Adapters.nullable(Adapters.StringAdapter)).toJson(writer, customScalarAdapters, value.setOwner)
    }
    // setToken wraps its value in StringInput, while token below is the bare required string sent
    // on every call.
    if (value.setToken is Optional.Present) {
      writer.name("setToken")
      Adapters.present(Adapters.nullable(Adapters.obj(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, value.setToken)
    }
    // Written last, after the optional fields; key order follows the field names and does not
    // affect meaning.
    writer.name("token")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
