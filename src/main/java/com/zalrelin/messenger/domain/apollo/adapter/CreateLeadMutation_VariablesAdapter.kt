/*
 * Writes a CreateLeadMutation's variables as JSON: the input object goes under the "input" key
 * through CreateLeadInput_InputAdapter, and reading the variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateLeadInput_InputAdapter

object CreateLeadMutation_VariablesAdapter : Adapter<CreateLeadMutation> {
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLeadMutation {
    // Every call throws IllegalStateException, because this adapter only serializes variables.
    throw IllegalStateException("Input type used in output position")
  }
  
  @Suppress("DuplicatedCode")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateLeadMutation
  ) {
    // obj() nests the input value as its own JSON object under "input".
    writer.name("input")
    CreateLeadInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
      }
}
