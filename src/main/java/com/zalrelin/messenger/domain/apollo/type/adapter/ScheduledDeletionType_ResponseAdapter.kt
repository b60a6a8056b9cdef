/*
 * Reads and writes ScheduledDeletionType as its raw string. fromJson and toJson are inverses
 * through rawValue and safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledDeletionType_ResponseAdapter : Adapter<ScheduledDeletionType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledDeletionType {
        // A null string from the reader fails at the non-null assertion before safeValueOf runs.
        return ScheduledDeletionType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScheduledDeletionType,
    ) {
        // Writes the same rawValue string that fromJson passes to safeValueOf, so the server's
        // spelling is kept.
        writer.value(value.rawValue)
    }
}
