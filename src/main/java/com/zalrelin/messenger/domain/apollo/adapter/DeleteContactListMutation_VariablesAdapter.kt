/*
 * Encodes DeleteContactListMutation variables as one input field using
 * DeleteContactListInput_InputAdapter wrapped by obj(); parsing them is unsupported and throws
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteContactListInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteContactListMutation_VariablesAdapter : Adapter<DeleteContactListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteContactListMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteContactListMutation
  ) {
    // Only the name and value are written here, so the caller must already have opened the
    // enclosing variables object.
    writer.name("input")
    DeleteContactListInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
