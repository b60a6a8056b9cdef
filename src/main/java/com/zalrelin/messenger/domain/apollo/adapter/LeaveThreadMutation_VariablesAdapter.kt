/*
 * Serializes a LeaveThreadMutation's variables: toJson writes a single input field and lets
 * LeaveThreadInput_InputAdapter, wrapped by obj(), write its value as a nested object. fromJson
 * always throws IllegalStateException, since this adapter supports writing only.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.LeaveThreadInput_InputAdapter

object LeaveThreadMutation_VariablesAdapter : Adapter<LeaveThreadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveThreadMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeaveThreadMutation
  ) {
    writer.name("input")
    LeaveThreadInput_InputAdapter.obj(
        ).toJson(writer, customScalarAdapters, value.input)
  }
}
