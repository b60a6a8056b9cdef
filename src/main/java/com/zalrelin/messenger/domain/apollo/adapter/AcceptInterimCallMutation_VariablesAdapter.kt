package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.AcceptInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AcceptInterimCallInput_InputAdapter

import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object AcceptInterimCallMutation_VariablesAdapter : b_2<AcceptInterimCallMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: z_2): AcceptInterimCallMutation {
    // Variables are only ever written out, never parsed back, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    value: AcceptInterimCallMutation,
  ) {
    // The key "input" matches the variable name the mutation document declares.
    writer.name("input")
    AcceptInterimCallInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
