/*
 * Writes the variables of the create-user-group mutation, putting its input value under the
 * "input" key through CreateUserGroupInput_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateUserGroupMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateUserGroupInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateUserGroupMutation_VariablesAdapter : Adapter<CreateUserGroupMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserGroupMutation {
    // The adapter only serializes: fromJson always throws IllegalStateException instead of reading
    // variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserGroupMutation) {
    writer.name("input")
    // obj() wraps the input adapter so the value is written as a nested JSON object.
    CreateUserGroupInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
