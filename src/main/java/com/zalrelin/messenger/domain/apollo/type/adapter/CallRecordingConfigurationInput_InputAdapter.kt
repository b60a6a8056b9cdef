/*
 * Writes a CallRecordingConfigurationInput as the single field "configuration", whose value is the
 * enum's raw string produced by CallRecordingConfiguration_ResponseAdapter; reading this input
 * type from JSON is refused with IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfigurationInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallRecordingConfigurationInput_InputAdapter : Adapter<CallRecordingConfigurationInput>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallRecordingConfigurationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallRecordingConfigurationInput) {
    // Written without any presence check, so the configuration field appears in every serialized
    // input.
    writer.name("configuration")
    CallRecordingConfiguration_ResponseAdapter.toJson(writer, customScalarAdapters, value.configuration)
  }
}
