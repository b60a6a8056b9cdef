/*
 * Writes the query's id variable as a string field and refuses to read variables back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.PlainEntitiesWithMembersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlainEntitiesWithMembersQuery_VariablesAdapter : Adapter<PlainEntitiesWithMembersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlainEntitiesWithMembersQuery {
    // Any attempt to read these variables throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlainEntitiesWithMembersQuery) {
    // Only the name and value are written here, and this method opens no object of its own.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
