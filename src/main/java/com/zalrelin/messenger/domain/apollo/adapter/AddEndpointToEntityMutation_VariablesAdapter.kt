/*
 * Writes the mutation's variables as JSON, using a single "input" entry whose value the input-type
 * adapter builds from the mutation's input property. fromJson always throws, so this adapter only
 * works for serializing variables.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AddEndpointToEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AddEndpointToEntityInput_InputAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AddEndpointToEntityMutation_VariablesAdapter :
    Adapter<AddEndpointToEntityMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEndpointToEntityMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddEndpointToEntityMutation,
  ) {
    writer.name("input")
    // obj() makes the input value be written as a nested JSON object under the "input" name.
    AddEndpointToEntityInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
