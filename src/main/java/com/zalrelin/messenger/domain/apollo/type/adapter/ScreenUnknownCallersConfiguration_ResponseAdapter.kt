/*
 * Maps ScreenUnknownCallersConfiguration to and from its raw string. The input adapter for the
 * configuration also uses it when writing.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ScreenUnknownCallersConfiguration
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScreenUnknownCallersConfiguration_ResponseAdapter : Adapter<ScreenUnknownCallersConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenUnknownCallersConfiguration {
        // The !! rejects a null string with a NullPointerException. Only non-null text reaches
        // safeValueOf.
        return ScreenUnknownCallersConfiguration.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScreenUnknownCallersConfiguration,
    ) {
        // Writes rawValue, which is what the enclosing input object sends as its configuration
        // value.
        writer.value(value.rawValue)
    }
}
