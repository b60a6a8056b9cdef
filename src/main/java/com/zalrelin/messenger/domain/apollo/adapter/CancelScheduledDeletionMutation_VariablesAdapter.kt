/*
 * Writes the single input variable of CancelScheduledDeletionMutation as JSON. Reading it back is
 * refused with an exception.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CancelScheduledDeletionInput_InputAdapter

public object CancelScheduledDeletionMutation_VariablesAdapter :
    Adapter<CancelScheduledDeletionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelScheduledDeletionMutation {
    // Variables only travel outward, so any attempt to parse them fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelScheduledDeletionMutation,
  ) {
    writer.name("input")
    // input is written unconditionally, and obj() opens and closes the nested JSON object around
    // the fields written by the input type's adapter.
    CancelScheduledDeletionInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
