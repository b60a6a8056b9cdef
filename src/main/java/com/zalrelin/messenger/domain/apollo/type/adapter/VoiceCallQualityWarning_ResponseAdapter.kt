/*
 * Encodes VoiceCallQualityWarning as its rawValue string and decodes a string through safeValueOf.
 * This is the element adapter the warning input uses inside its warnings array.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarning

object VoiceCallQualityWarning_ResponseAdapter : Adapter<VoiceCallQualityWarning> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityWarning {
    // The !! throws when nextString yields null, so a null list element cannot be read here.
    val rawValue: String = reader.nextString()!!
    return VoiceCallQualityWarning.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityWarning) {
    writer.value(value.rawValue)
  }
}
