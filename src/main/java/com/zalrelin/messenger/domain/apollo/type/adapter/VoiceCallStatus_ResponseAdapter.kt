/*
 * Round-trips VoiceCallStatus through JSON as a plain string. fromJson reads one string token and
 * resolves it with safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus

object VoiceCallStatus_ResponseAdapter : Adapter<VoiceCallStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallStatus {
    // The !! throws if the token read is null.
    val rawValue: String = reader.nextString()!!
    return VoiceCallStatus.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallStatus) {
    writer.value(value.rawValue)
  }
}
