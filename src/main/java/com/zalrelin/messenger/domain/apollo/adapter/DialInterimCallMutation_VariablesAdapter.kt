/*
 * Writes the mutation's variables as JSON: a single input key whose object comes from the input
 * type's adapter, wrapped by obj(). Reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DialInterimCallInput_InputAdapter

object DialInterimCallMutation_VariablesAdapter : Adapter<DialInterimCallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DialInterimCallMutation {
    // Every call to fromJson throws, so this adapter can only be used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DialInterimCallMutation,
  ) {
    writer.name("input")
    DialInterimCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
