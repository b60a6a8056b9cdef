/*
 * Serializes the variables of an EndInterimCallMutation as a JSON object with a single "input"
 * key, and hands the nested object to the input-type adapter; reading variables back from JSON is
 * not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.EndInterimCallInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EndInterimCallMutation_VariablesAdapter : Adapter<EndInterimCallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallMutation {
    // Variables only go out to JSON, so any attempt to parse them fails at once instead of
    // returning a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EndInterimCallMutation,
  ) {
    writer.name("input")
    EndInterimCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
