/*
 * Converts InboundCallRouteMobile to and from its JSON string form. Writing emits rawValue, and
 * reading passes the next string through safeValueOf, so unrecognized values become UNKNOWN__
 * instead of failing.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.InboundCallRouteMobile
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InboundCallRouteMobile_ResponseAdapter : Adapter<InboundCallRouteMobile> {
  /**
   * The !! throws if nextString returns null, so a JSON null cannot be read here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboundCallRouteMobile =
      InboundCallRouteMobile.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboundCallRouteMobile,
  ) {
    writer.value(value.rawValue)
  }
}
