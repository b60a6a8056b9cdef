package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.VoiceCallRole

import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object VoiceCallRole_ResponseAdapter : b_2<VoiceCallRole> {
  override fun fromJson(reader: f_2, customScalarAdapters: z_2): VoiceCallRole {
    val rawValue = reader.nextString()
    // A null string throws here; any unmatched string becomes UNKNOWN__.
    return VoiceCallRole.safeValueOf(rawValue!!)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    value: VoiceCallRole,
  ) {
    // Serialises the raw string, which matches the constant name for every entry.
    writer.value(value.rawValue)
  }
}
