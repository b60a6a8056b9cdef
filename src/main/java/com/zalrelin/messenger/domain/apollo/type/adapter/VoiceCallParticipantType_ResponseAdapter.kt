/*
 * Reads and writes VoiceCallParticipantType as a bare JSON string. Decoding hands the token to
 * VoiceCallParticipantType.safeValueOf, and encoding emits the value's rawValue without any
 * surrounding object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantType

object VoiceCallParticipantType_ResponseAdapter : Adapter<VoiceCallParticipantType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallParticipantType {
    // The !! means a null result from nextString throws here instead of yielding a value.
    val rawValue: String = reader.nextString()!!
    return VoiceCallParticipantType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallParticipantType) {
    writer.value(value.rawValue)
  }
}
