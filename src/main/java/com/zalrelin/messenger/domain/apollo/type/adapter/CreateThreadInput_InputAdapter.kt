/*
 * Serializes a CreateThreadInput into the JSON object of a GraphQL request, writing one member per
 * property in alphabetical key order. Optional properties are written only when they are
 * Optional.Present, so an Absent property leaves no key at all, while a Present null is sent as an
 * explicit JSON null. Nested objects and enums go to their own adapters in this package, wrapped
 * with obj(), list(), nullable() and present() to match each field's shape. The adapter only
 * writes, and reading this type throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CreateThreadInput_InputAdapter : Adapter<CreateThreadInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateThreadInput {
    // Input types only travel from client to server, so there is no decoding path and any attempt
    // to read one fails here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateThreadInput,
  ) {
    // The is-check smart casts the property to Optional.Present, which is the type the present()
    // wrapper accepts; that wrapper unwraps it and passes the inner value on.
    if (value.associateThreadWithEntityIDs is Optional.Present) {
      writer.name("associateThreadWithEntityIDs")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.associateThreadWithEntityIDs)
    }
    if (value.createForContactInfo is Optional.Present) {
      writer.name("createForContactInfo")
      ContactInfoInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.createForContactInfo)
    }
    if (value.entityInfo is Optional.Present) {
      writer.name("entityInfo")
      EntityInfoInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.entityInfo)
    }
    if (value.fromEndpointAddressableValue is Optional.Present) {
      writer.name("fromEndpointAddressableValue")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fromEndpointAddressableValue)
    }
    if (value.method is Optional.Present) {
      writer.name("method")
      CreateThreadMethod_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.method)
    }
    if (value.msg is Optional.Present) {
      writer.name("msg")
      MessageInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.msg)
    }
    // organizationID is not Optional, so it is written on every call. This method writes members
    // only, so the enclosing braces must come from the caller.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.sendInvite is Optional.Present) {
      writer.name("sendInvite")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sendInvite)
    }
    if (value.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subject)
    }
    if (value.toExistingEndpointAddressableValues is Optional.Present) {
      writer.name("toExistingEndpointAddressableValues")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toExistingEndpointAddressableValues)
    }
    if (value.toNewContactValues is Optional.Present) {
      writer.name("toNewContactValues")
      // The chain reads inside out: obj() wraps each element in its own braces, list() adds the
      // array brackets, and nullable() lets a Present null list be written as null.
      CreateContactValueInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toNewContactValues)
    }
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
