/*
 * Serializes a ResolvePageInput: an organization ID, a list of page IDs and a resolve flag, all
 * required and written on every call. fromJson throws, because the type is only sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResolvePageInput_InputAdapter : Adapter<ResolvePageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResolvePageInput) {
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
        writer.name("pageIDs")
        // list() writes the IDs as a JSON array of strings in list order. An empty list yields []
        // rather than dropping the key.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.pageIDs)
        writer.name("resolve")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.resolve)
    }
}
