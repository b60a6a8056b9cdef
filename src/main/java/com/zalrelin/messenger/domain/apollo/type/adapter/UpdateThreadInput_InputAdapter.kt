/*
 * Serializes an UpdateThreadInput into the fields of a GraphQL variables object, and it works in
 * one direction only, so reading one back fails. toJson writes threadID on every call and writes
 * each other field only when it is wrapped in Optional.Present. This lets the payload tell an
 * omitted field apart from one sent as explicit null. Only name/value pairs are written here, so
 * the caller must already have opened the enclosing JSON object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object UpdateThreadInput_InputAdapter : Adapter<UpdateThreadInput> {
  /**
   * Input objects only go from client to server, so there is no parse path, and any attempt to
   * read one throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadInput,
  ) {
    // Each Optional check guards both the key and its value. With Optional.Absent nothing is
    // written, while Optional.Present(null) writes "addFollowerEntityIDs": null.
    if (value.addFollowerEntityIDs is Optional.Present) {
      writer.name("addFollowerEntityIDs")
      // The adapter chain unwraps Present, writes null for a null list and otherwise writes an
      // array of strings; for example, Present(listOf("a", "b")) becomes ["a","b"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addFollowerEntityIDs)
    }

    if (value.addMemberEntityIDs is Optional.Present) {
      writer.name("addMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }

    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addTags)
    }

    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    if (value.removeFollowerEntityIDs is Optional.Present) {
      writer.name("removeFollowerEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeFollowerEntityIDs)
    }

    if (value.removeMemberEntityIDs is Optional.Present) {
      writer.name("removeMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeMemberEntityIDs)
    }

    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeTags)
    }

    if (value.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subject)
    }

    // threadID is non-optional, so it has no guard and is written unconditionally between subject
    // and title, which keeps the keys in alphabetical order.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)

    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }

    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
