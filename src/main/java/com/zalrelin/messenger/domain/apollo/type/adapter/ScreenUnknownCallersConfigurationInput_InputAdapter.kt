/*
 * Serializes ScreenUnknownCallersConfigurationInput, whose single required field, configuration,
 * is an enum. The enum is written by handing it to
 * ScreenUnknownCallersConfiguration_ResponseAdapter. Reading is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ScreenUnknownCallersConfigurationInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScreenUnknownCallersConfigurationInput_InputAdapter : Adapter<ScreenUnknownCallersConfigurationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenUnknownCallersConfigurationInput {
      // This type only appears in requests, so any attempt to parse it throws
      // IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScreenUnknownCallersConfigurationInput,
    ) {
        writer.name("configuration")
        // Reuses the enum adapter, so the field value is written as that enum's rawValue string.
        ScreenUnknownCallersConfiguration_ResponseAdapter.toJson(writer, customScalarAdapters, value.configuration)
    }
}
