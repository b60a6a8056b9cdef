/*
 * Converts RateResourceType values to and from their raw JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RateResourceType_ResponseAdapter : Adapter<RateResourceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateResourceType {
        // The !! throws if the reader yields a null string, and the text is then mapped to an
        // entry by RateResourceType.safeValueOf.
        val rawValue = reader.nextString()!!
        return RateResourceType.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateResourceType) {
        // Writes rawValue rather than the enum name, so the JSON holds the same text that fromJson
        // reads.
        writer.value(value.rawValue)
    }
}
