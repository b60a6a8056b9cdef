/*
 * Reads and writes VoiceCallRole as a JSON string. fromJson maps the string through safeValueOf
 * and yields UNKNOWN__ for roles the enum lacks, while toJson writes back rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VoiceCallRole

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoiceCallRole_ResponseAdapter : Adapter<VoiceCallRole> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallRole {
    val rawValue = reader.nextString()
    return VoiceCallRole.safeValueOf(rawValue!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoiceCallRole,
  ) {
    writer.value(value.rawValue)
  }
}
