/*
 * Writes an AssociateThreadsWithEntityInput as the name/value pairs of a JSON object for a GraphQL
 * variable; reading one back is never supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateThreadsWithEntityInput_InputAdapter : Adapter<AssociateThreadsWithEntityInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityInput {
        // Input objects only go from client to server, so any attempt to parse one from a response
        // fails with this exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssociateThreadsWithEntityInput
    ) {
        // Only names and values are written; the enclosing braces must already be opened by the
        // caller. Both fields are required and always written in this order.
        writer.name("entityID")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
        writer.name("threadIDs")
        // list() writes threadIDs as a JSON array with one string per ID, so an empty list still
        // yields [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.threadIDs)
    }
}
