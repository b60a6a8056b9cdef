/*
 * Converts ButtonItemPressedErrorCode to and from its JSON string: fromJson passes the read string
 * to safeValueOf, and toJson writes the rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemPressedErrorCode_ResponseAdapter : Adapter<ButtonItemPressedErrorCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemPressedErrorCode {
        // The !! throws NullPointerException if nextString yields null, so safeValueOf only ever
        // sees a string.
        val rawValue = reader.nextString()!!
        return ButtonItemPressedErrorCode.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonItemPressedErrorCode
    ) {
        writer.value(value.rawValue)
    }
}
