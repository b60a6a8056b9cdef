/*
 * Writes an OutboundCallRouteOptionsInput as the fields of a JSON object for a request; its one
 * field is required, so "value" is always emitted.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRouteOptionsInput

public object OutboundCallRouteOptionsInput_InputAdapter : Adapter<OutboundCallRouteOptionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OutboundCallRouteOptionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OutboundCallRouteOptionsInput,
  ) {
    writer.name("value")
    // The route goes through the same adapter that is used for responses, which emits its raw
    // string form.
    OutboundCallRoute_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
