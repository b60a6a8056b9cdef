/*
 * Writes the EndpointsQuery variables as JSON. The only variable, includeMembers, is written when
 * it is set; when it is not set, it is either omitted or written as false, depending on an
 * adapter-context flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EndpointsQuery_VariablesAdapter : Adapter<EndpointsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndpointsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EndpointsQuery,
  ) {
    // Present also covers an explicit null, which the nullable boolean adapter writes as JSON
    // null.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.includeMembers)
    } else {
      // When includeMembers is absent, this flag decides whether a literal false is sent or the
      // key is left out entirely.
      if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
        writer.name("includeMembers")
        BooleanAdapter.toJson(writer, customScalarAdapters, false)
      }
    }
  }
}
