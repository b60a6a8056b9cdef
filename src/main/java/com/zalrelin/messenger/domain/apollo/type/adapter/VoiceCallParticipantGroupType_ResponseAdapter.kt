/*
 * Maps VoiceCallParticipantGroupType to and from a JSON string. fromJson reads the next string
 * token and passes it to safeValueOf, and toJson writes rawValue, so both directions go through
 * the same raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType

object VoiceCallParticipantGroupType_ResponseAdapter : Adapter<VoiceCallParticipantGroupType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallParticipantGroupType {
    // A null result from nextString fails at the !! before safeValueOf is reached.
    val rawValue: String = reader.nextString()!!
    return VoiceCallParticipantGroupType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallParticipantGroupType) {
    writer.value(value.rawValue)
  }
}
