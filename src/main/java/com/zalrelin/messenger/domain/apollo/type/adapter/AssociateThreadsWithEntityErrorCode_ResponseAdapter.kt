/*
 * Converts the AssociateThreadsWithEntityErrorCode enum to and from JSON as a single string:
 * fromJson reads the string and maps it through safeValueOf, and toJson writes the value's
 * rawValue, so the two directions meet only in that raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateThreadsWithEntityErrorCode_ResponseAdapter : Adapter<AssociateThreadsWithEntityErrorCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityErrorCode {
        // The !! turns a null from nextString into a NullPointerException before safeValueOf is
        // reached.
        val rawValue = reader.nextString()!!
        return AssociateThreadsWithEntityErrorCode.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssociateThreadsWithEntityErrorCode
    ) {
        writer.value(value.rawValue)
    }
}
