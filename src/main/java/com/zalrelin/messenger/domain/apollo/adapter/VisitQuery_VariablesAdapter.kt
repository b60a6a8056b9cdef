/*
 * Serializes the variables of VisitQuery, which here are just the id string written under the key
 * "id"; reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.VisitQuery

object VisitQuery_VariablesAdapter : Adapter<VisitQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitQuery {
    // Any call throws an IllegalStateException via error(), so this adapter can only write.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
