package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import y8.JsonReader
import y8.JsonWriter

/**
 * Serializes the query's variables only; reading them back from JSON always throws.
 */
public object EndpointsQuery_VariablesAdapter : Adapter<EndpointsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EndpointsQuery,
  ) {
    // Only a present value is written, which may itself be an explicit null.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      Adapters.optional(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeMembers)
    } else {
      // An absent value is normally omitted; this context flag writes the default false instead.
      if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
        writer.name("includeMembers")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, false)
      }
    }
  }
}
