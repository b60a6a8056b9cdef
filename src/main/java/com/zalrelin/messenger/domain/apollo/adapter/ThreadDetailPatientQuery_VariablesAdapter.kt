/*
 * Serializes the single id variable of ThreadDetailPatientQuery into request JSON; reading
 * variables back is not supported, so fromJson always throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery

public object ThreadDetailPatientQuery_VariablesAdapter : Adapter<ThreadDetailPatientQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThreadDetailPatientQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreadDetailPatientQuery,
  ) {
    // The id is written as a required string; the enclosing object is opened and closed by the
    // caller.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
