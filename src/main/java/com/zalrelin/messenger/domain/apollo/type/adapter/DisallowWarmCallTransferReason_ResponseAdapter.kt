/*
 * Converts DisallowWarmCallTransferReason values to and from their raw JSON string, so GraphQL
 * responses and requests can carry them as plain strings.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.zalrelin.messenger.domain.apollo.type.DisallowWarmCallTransferReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisallowWarmCallTransferReason_ResponseAdapter : Adapter<DisallowWarmCallTransferReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisallowWarmCallTransferReason {
        // The !! makes a null from nextString throw NullPointerException rather than reach
        // safeValueOf, so the field must not be JSON null.
        val rawValue = reader.nextString()!!
        return DisallowWarmCallTransferReason.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisallowWarmCallTransferReason) {
        writer.value(value.rawValue)
    }
}
