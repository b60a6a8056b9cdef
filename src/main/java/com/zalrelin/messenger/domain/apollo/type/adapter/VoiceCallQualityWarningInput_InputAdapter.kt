/*
 * Writes one VoiceCallQualityWarningInput as a numeric warningTimestamp followed by a warnings
 * array, both always present. Reading this type back throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityWarningInput

object VoiceCallQualityWarningInput_InputAdapter : Adapter<VoiceCallQualityWarningInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityWarningInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityWarningInput) {
    writer.name("warningTimestamp")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.warningTimestamp)
    writer.name("warnings")
    // warnings holds enum values, so list() is used without obj(). Two warnings produce an array
    // of two rawValue strings.
    VoiceCallQualityWarning_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.warnings)
  }
}
