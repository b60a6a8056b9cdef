package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.InboundCallRouteMobile
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object InboundCallRouteMobile_ResponseAdapter : b_2<InboundCallRouteMobile> {
  /**
   * A null string fails here on the !!, while an unknown string becomes UNKNOWN__.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: z_2): InboundCallRouteMobile =
      InboundCallRouteMobile.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    `value`: InboundCallRouteMobile,
  ) {
    // Writes rawValue, so UNKNOWN__ would go out as the literal "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
