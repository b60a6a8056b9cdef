/*
 * Writes the mutation's variables as a JSON object with a single "input" key whose value comes
 * from the input type's adapter. Reading variables back is unsupported and fails with an error.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateVideoCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateCallInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public object CreateVideoCallMutation_VariablesAdapter : Adapter<CreateVideoCallMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateVideoCallMutation {
    // Variables only go out with a request, so any attempt to parse them throws
    // IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateVideoCallMutation
  ) {
    // The name "input" has to match the variable name declared in the mutation.
    writer.name("input")
    CreateCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
