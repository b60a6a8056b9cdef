/*
 * Writes the variables of the organization deletion mutation. toJson sends value.input to the
 * input-type adapter wrapped in obj(), and reading variables back is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteOrganizationInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteOrganizationMutation_VariablesAdapter : Adapter<DeleteOrganizationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOrganizationMutation {
    // Every call throws, because this adapter is used only for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteOrganizationMutation) {
    // Only a name and its value are written, so the writer must already be inside an open JSON
    // object.
    writer.name("input")
    DeleteOrganizationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
