/*
 * Serializes the merge-interim-call mutation's variables by writing its single input argument as
 * an object through the MergeInterimCallInput adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.MergeInterimCallInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MergeInterimCallMutation_VariablesAdapter : Adapter<MergeInterimCallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallMutation {
    // Variables are only written, never parsed, so reading always fails with IllegalStateException
    // from error().
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallMutation) {
    // No beginObject is written here, so the caller must already have an object open.
    writer.name("input")
    MergeInterimCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
