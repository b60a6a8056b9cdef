/*
 * Writes IncallDataQuery's two string variables, callSID and id, as JSON name-value pairs for the
 * request; reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.IncallDataQuery

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IncallDataQuery_VariablesAdapter : Adapter<IncallDataQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncallDataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IncallDataQuery,
  ) {
    // Both values go through the non-null StringAdapter. They are written, callSID first and then
    // id, into an object the caller has already opened.
    writer.name("callSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSID)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
