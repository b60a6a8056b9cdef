/*
 * Writes the practice-links query's single variable, organizationID, as a required string into the
 * request's variables object; fromJson throws because reading variables back is unsupported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery

object PracticeLinksQuery_VariablesAdapter : Adapter<PracticeLinksQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeLinksQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeLinksQuery) {
        writer.name("organizationID")
        // The key is always written, because organizationID is a plain String rather than an
        // Optional.
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
}
