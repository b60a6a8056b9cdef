/*
 * Converts SelfServiceSchedulePeriodLabelType between the enum and its raw GraphQL string.
 * fromJson resolves the text through safeValueOf, and toJson writes rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelfServiceSchedulePeriodLabelType_ResponseAdapter : Adapter<SelfServiceSchedulePeriodLabelType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SelfServiceSchedulePeriodLabelType {
        // A null string fails the !! assertion with a NullPointerException before any lookup.
        return SelfServiceSchedulePeriodLabelType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SelfServiceSchedulePeriodLabelType,
    ) {
        // Emits rawValue, the same text fromJson accepts, so a read-then-write round trip gives
        // identical output.
        writer.value(value.rawValue)
    }
}
