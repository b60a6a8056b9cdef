/*
 * Writes the single input variable of CallStatsMutation as a JSON object. Reading variables is
 * refused with an exception.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CallStatsInput_InputAdapter

public object CallStatsMutation_VariablesAdapter : Adapter<CallStatsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CallStatsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CallStatsMutation,
  ) {
    writer.name("input")
    // input is written unconditionally through the input type's own adapter, and obj() wraps it so
    // the nested object is opened and closed around its fields.
    CallStatsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
