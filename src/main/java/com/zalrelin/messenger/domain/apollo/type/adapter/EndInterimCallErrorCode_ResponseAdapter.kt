/*
 * Maps EndInterimCallErrorCode values to and from the plain JSON string that represents them in
 * GraphQL traffic.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EndInterimCallErrorCode_ResponseAdapter : Adapter<EndInterimCallErrorCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallErrorCode {
        // The !! turns a null result into a NullPointerException before safeValueOf runs, so this
        // value must not be JSON null.
        val rawValue = reader.nextString()!!
        return EndInterimCallErrorCode.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndInterimCallErrorCode) {
        writer.value(value.rawValue)
    }
}
