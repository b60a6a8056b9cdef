/*
 * Writes the two required string fields of CreateUserGroupInput, name and orgID, as members of a
 * JSON object whose braces the caller supplies. Neither field is Optional, so both keys appear on
 * every call.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Input fields for creating a new UserGroup
 */
public object CreateUserGroupInput_InputAdapter : Adapter<CreateUserGroupInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateUserGroupInput {
    // Input types are only sent and never decoded, so reading one throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateUserGroupInput,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("orgID")
    StringAdapter.toJson(writer, customScalarAdapters, value.orgID)
  }
}
