/*
 * Writes the updateEntityProfile mutation's variables as a single input key whose value is the
 * UpdateEntityProfileInput object. Reading variables back is rejected: fromJson always throws an
 * IllegalStateException through error().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateEntityProfileInput_InputAdapter

object UpdateEntityProfileMutation_VariablesAdapter : Adapter<UpdateEntityProfileMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityProfileMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityProfileMutation,
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing JSON
    // object.
    writer.name("input")
    UpdateEntityProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
