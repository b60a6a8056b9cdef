/*
 * Writes the variables of DeleteUserGroupMutation as one "input" entry serialised by
 * DeleteUserGroupInput_InputAdapter. Reading these variables back always throws an
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteUserGroupInput_InputAdapter

object DeleteUserGroupMutation_VariablesAdapter : Adapter<DeleteUserGroupMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserGroupMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteUserGroupMutation,
  ) {
    // The variables object must already be open when this runs, because only the key and the
    // obj()-wrapped input body are written.
    writer.name("input")
    DeleteUserGroupInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
