package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.z_2
import com.zalrelin.messenger.domain.apollo.AcceptInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AcceptInterimCallInput_InputAdapter

import n6.f_2
import n6.g_2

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
    writer.B("input")
    d_2.d(AcceptInterimCallInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)
  }
}
