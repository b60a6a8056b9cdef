/*
 * Maps SelfServiceScheduleType to and from its raw string for GraphQL JSON. safeValueOf handles
 * the reading side and rawValue the writing side.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelfServiceScheduleType_ResponseAdapter : Adapter<SelfServiceScheduleType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceScheduleType {
        // Requires a non-null string. The !! throws if the reader returns null.
        return SelfServiceScheduleType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelfServiceScheduleType,
    ) {
        // Writes rawValue unchanged, matching what fromJson passes to safeValueOf.
        writer.value(value.rawValue)
    }
}
