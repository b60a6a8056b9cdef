/*
 * Writes the three variables of the destination-suggestions query as JSON, in the fixed order
 * createThreadMethod, organizationID, query. createThreadMethod goes through the
 * CreateThreadMethod enum adapter, and the other two are written as plain non-null strings.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateThreadMethod_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DestinationSuggestionsQuery_VariablesAdapter : Adapter<DestinationSuggestionsQuery> {
    /**
     * This adapter only writes variables, and any attempt to read them back throws an
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DestinationSuggestionsQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DestinationSuggestionsQuery) {
        writer.name("createThreadMethod")
        // The enum adapter writes the value that the JSON field createThreadMethod carries for
        // this choice.
        CreateThreadMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.createThreadMethod)

        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)

        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }

}
