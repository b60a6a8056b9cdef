/*
 * Maps CallRecordingConfiguration to and from a JSON string: fromJson resolves the next string
 * token with CallRecordingConfiguration.safeValueOf, and toJson writes rawValue, which
 * CallRecordingConfigurationInput_InputAdapter reuses for its configuration field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallRecordingConfiguration_ResponseAdapter : Adapter<CallRecordingConfiguration> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallRecordingConfiguration {
    // A JSON null throws NullPointerException here.
    val rawValue = reader.nextString()!!
    return CallRecordingConfiguration.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CallRecordingConfiguration) {
    writer.value(value.rawValue)
  }
}
