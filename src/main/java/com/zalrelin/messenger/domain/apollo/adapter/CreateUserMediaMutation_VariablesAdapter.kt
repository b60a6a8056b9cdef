/*
 * Writes the variables of the create-user-media mutation, serializing its input value under the
 * "input" key with CreateUserMediaInput_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateUserMediaInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateUserMediaMutation_VariablesAdapter : Adapter<CreateUserMediaMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMediaMutation {
    // The adapter only serializes: fromJson always throws IllegalStateException rather than
    // reading variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMediaMutation) {
    writer.name("input")
    // obj() makes the input value appear as a nested JSON object under "input".
    CreateUserMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
