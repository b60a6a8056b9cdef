/*
 * Writes the updateRalriRoList mutation's variables as one input key holding the
 * UpdateRalriRoListInput object. Reading them is rejected, since fromJson always throws an
 * IllegalStateException via error().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateRalriRoListInput_InputAdapter

object UpdateRalriRoListMutation_VariablesAdapter : Adapter<UpdateRalriRoListMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRalriRoListMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateRalriRoListMutation,
  ) {
    // The name is written without a beginObject call, so this must run inside an object the caller
    // has already begun.
    writer.name("input")
    UpdateRalriRoListInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
