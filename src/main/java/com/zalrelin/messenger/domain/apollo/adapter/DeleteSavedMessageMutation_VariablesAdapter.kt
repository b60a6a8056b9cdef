/*
 * Writes the variables of the saved message deletion mutation. Only value.input is written,
 * through the obj()-wrapped input adapter, and reading variables is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteSavedMessageInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedMessageMutation_VariablesAdapter : Adapter<DeleteSavedMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedMessageMutation {
    // Every call throws, because this adapter exists only to write variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedMessageMutation) {
    // Only a name and its value are written, so the writer must already be inside the variables
    // object.
    writer.name("input")
    DeleteSavedMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
