/*
 * Writes DeleteUserGroupInput as one required groupID string field for a request. fromJson always
 * throws, since this input type is never parsed here.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteUserGroupInput_InputAdapter : Adapter<DeleteUserGroupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteUserGroupInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteUserGroupInput
  ) {
    // The name must be emitted before StringAdapter writes the value, otherwise the writer has no
    // key to attach it to.
    writer.name("groupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupID)
  }
}
