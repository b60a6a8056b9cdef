/*
 * Converts ScheduledDeletionStatus to and from its raw GraphQL string. The conversion is
 * symmetric, so a value read from a response can be written back unchanged.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledDeletionStatus_ResponseAdapter : Adapter<ScheduledDeletionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledDeletionStatus {
        // The !! throws a NullPointerException if the reader yields null. Otherwise the string
        // goes to safeValueOf to become the enum value.
        return ScheduledDeletionStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScheduledDeletionStatus,
    ) {
        writer.value(value.rawValue)
    }
}
