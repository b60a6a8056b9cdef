/*
 * Writes the variables of the complete-warm-transfer mutation, which consist of a single required
 * `input` object. Reading variables from JSON is rejected with an IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CompleteWarmTransferInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CompleteWarmTransferMutation_VariablesAdapter :
    Adapter<CompleteWarmTransferMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompleteWarmTransferMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompleteWarmTransferMutation,
  ) {
    // `input` is written on every call through the `CompleteWarmTransferInput` adapter, which is
    // wrapped by `obj()` so it emits its own object braces.
    writer.name("input")
    CompleteWarmTransferInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
