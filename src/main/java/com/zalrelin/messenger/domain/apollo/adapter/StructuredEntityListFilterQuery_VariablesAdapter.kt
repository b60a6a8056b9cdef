/*
 * Writes the variables of StructuredEntityListFilterQuery as JSON, which is a single required
 * query string. fromJson throws IllegalStateException because these variables are only written and
 * never read.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.StructuredEntityListFilterQuery
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StructuredEntityListFilterQuery_VariablesAdapter : Adapter<StructuredEntityListFilterQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructuredEntityListFilterQuery {
      error("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredEntityListFilterQuery) {
        // query is non-null, so it is always written, using the plain StringAdapter with no null
        // handling.
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}
