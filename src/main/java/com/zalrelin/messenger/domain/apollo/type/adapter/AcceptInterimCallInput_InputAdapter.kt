package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.z_2
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallInput

import n6.f_2
import n6.g_2

object AcceptInterimCallInput_InputAdapter : b_2<AcceptInterimCallInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: z_2): AcceptInterimCallInput {
    // This type is only ever written, so reading it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    `value`: AcceptInterimCallInput,
  ) {
    // Each field name is written before its value; all three are always present, since none are
    // optional.
    writer.B("acceptCallSid")
    d_2.a.toJson(writer, customScalarAdapters, value.acceptCallSid)

    writer.B("currentCallSid")
    d_2.a.toJson(writer, customScalarAdapters, value.currentCallSid)

    writer.B("organizationID")
    d_2.a.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
