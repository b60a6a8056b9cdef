package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallInput

import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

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
    writer.name("acceptCallSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.acceptCallSid)

    writer.name("currentCallSid")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentCallSid)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
