/*
 * Converts EntityCategory values to and from their raw JSON strings for GraphQL responses and for
 * lists of categories in filter inputs.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityCategory_ResponseAdapter : Adapter<EntityCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityCategory {
        // The !! throws NullPointerException on a JSON null, so safeValueOf only ever receives a
        // string.
        val rawValue = reader.nextString()!!
        return EntityCategory.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityCategory) {
        writer.value(value.rawValue)
    }
}
