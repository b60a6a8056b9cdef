/*
 * Writes TeamQuery's one variable, id, into the current JSON object when the query is sent,
 * leaving the opening and closing of that object to the caller; reading variables back from JSON
 * is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.TeamQuery

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "UNUSED_ANONYMOUS_PARAMETER",
)
object TeamQuery_VariablesAdapter : Adapter<TeamQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamQuery {
    // Parsing variables from JSON always throws, whatever the input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TeamQuery) {
    writer.name("id")
    // id goes through StringAdapter, so it is always written as a non-null JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
