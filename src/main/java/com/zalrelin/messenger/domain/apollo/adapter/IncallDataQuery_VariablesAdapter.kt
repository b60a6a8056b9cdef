package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.IncallDataQuery

import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object IncallDataQuery_VariablesAdapter : b_2<IncallDataQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: z_2): IncallDataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes both variables every time, callSID first, then id; both are non-null strings.
   */
  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    value: IncallDataQuery,
  ) {
    writer.name("callSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSID)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
