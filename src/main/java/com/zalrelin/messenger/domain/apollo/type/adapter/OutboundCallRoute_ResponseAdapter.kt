/*
 * Converts OutboundCallRoute to and from its raw JSON string, so a value written by toJson can be
 * read back through fromJson.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRoute

public object OutboundCallRoute_ResponseAdapter : Adapter<OutboundCallRoute> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OutboundCallRoute {
    // The !! turns a null result from nextString into a NullPointerException rather than passing
    // null to safeValueOf.
    val rawValue = reader.nextString()!!
    return OutboundCallRoute.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OutboundCallRoute,
  ) {
    writer.value(value.rawValue)
  }
}
