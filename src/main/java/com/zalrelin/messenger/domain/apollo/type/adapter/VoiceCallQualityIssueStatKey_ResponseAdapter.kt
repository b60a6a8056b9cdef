/*
 * Turns VoiceCallQualityIssueStatKey into a JSON string and back. toJson writes rawValue, and
 * fromJson resolves the read string with safeValueOf. The item adapter in this package uses it to
 * write its key field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityIssueStatKey

object VoiceCallQualityIssueStatKey_ResponseAdapter : Adapter<VoiceCallQualityIssueStatKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityIssueStatKey {
    // Throws at !! when nextString gives null, so only non-null keys are accepted.
    val rawValue: String = reader.nextString()!!
    return VoiceCallQualityIssueStatKey.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityIssueStatKey) {
    writer.value(value.rawValue)
  }
}
