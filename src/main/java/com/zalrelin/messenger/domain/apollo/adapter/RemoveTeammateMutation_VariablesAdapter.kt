/*
 * Writes the remove-teammate mutation's variables as one "input" entry, serialized by the input
 * adapter through obj() so that it forms its own JSON object. The reverse direction is rejected:
 * fromJson throws IllegalStateException without reading anything, so this adapter serves only
 * serialization.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.RemoveTeammateInput_InputAdapter

object RemoveTeammateMutation_VariablesAdapter : Adapter<RemoveTeammateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTeammateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTeammateMutation) {
    writer.name("input")
    RemoveTeammateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
