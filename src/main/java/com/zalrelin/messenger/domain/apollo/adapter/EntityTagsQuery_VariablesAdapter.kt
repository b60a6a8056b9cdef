/*
 * Serializes the single organizationID variable of EntityTagsQuery as a non-null string, and
 * refuses to read the variables back from JSON.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery

internal object EntityTagsQuery_VariablesAdapter : Adapter<EntityTagsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityTagsQuery {
        // Variables only go out with the request, so any attempt to parse them from JSON fails
        // with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityTagsQuery) {
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
}
