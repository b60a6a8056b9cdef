/*
 * Writes the CallAvailabilityQuery variables as JSON; reading them back is refused, since this
 * adapter only serves outgoing values.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.CallAvailabilityQuery

public object CallAvailabilityQuery_VariablesAdapter : Adapter<CallAvailabilityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CallAvailabilityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CallAvailabilityQuery,
  ) {
    writer.name("nodeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)
    // Only a Present subkey is written. An absent one leaves the key out entirely, while
    // Present(null) writes an explicit null. The cast is needed because the type check does not
    // carry the generic argument.
    if (value.subkey is Optional.Present) {
      writer.name("subkey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.subkey as Optional.Present<String?>)
    }
  }
}
