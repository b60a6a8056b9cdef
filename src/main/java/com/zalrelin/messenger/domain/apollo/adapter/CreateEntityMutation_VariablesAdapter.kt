/*
 * Writes a CreateEntityMutation's variables as JSON: its input goes under the "input" key through
 * CreateEntityInput_InputAdapter, and reading the variables back is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateEntityInput_InputAdapter

object CreateEntityMutation_VariablesAdapter : Adapter<CreateEntityMutation> {
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateEntityMutation {
    // This adapter only writes variables, so every call here throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }
  
  @Suppress("DuplicatedCode")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateEntityMutation
  ) {
    // obj() makes the input value a nested JSON object under "input".
    writer.name("input")
    CreateEntityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
      }
}
