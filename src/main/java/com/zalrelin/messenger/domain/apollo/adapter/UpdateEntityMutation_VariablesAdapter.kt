/*
 * Serializes UpdateEntityMutation's variables as a single "input" field through the
 * UpdateEntityInput adapter. fromJson throws IllegalStateException, so reading with this adapter
 * always fails.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateEntityInput_InputAdapter

public object UpdateEntityMutation_VariablesAdapter : Adapter<UpdateEntityMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityMutation,
  ) {
    // Writes into an object the caller has already begun; no beginObject or endObject is issued
    // here.
    writer.name("input")
    UpdateEntityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
