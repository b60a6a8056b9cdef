package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.z_2
import com.zalrelin.messenger.domain.apollo.type.InboundCallRouteMobile
import l4.f_2
import l4.g_2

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
    writer.F0(value.rawValue)
  }
}
