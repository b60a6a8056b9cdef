/*
 * Writes BillingInfoQuery's single variable, the organizationID string, into the request JSON;
 * reading variables back is not supported, so fromJson always throws an IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery

object BillingInfoQuery_VariablesAdapter : Adapter<BillingInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BillingInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BillingInfoQuery
  ) {
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
