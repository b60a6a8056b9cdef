package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.b_2
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.z_2
import com.zalrelin.messenger.domain.apollo.IncallDataQuery

import n6.f_2
import n6.g_2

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
    writer.B("callSID")
    d_2.a.toJson(writer, customScalarAdapters, value.callSID)
    writer.B("id")
    d_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
