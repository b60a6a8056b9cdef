/*
 * Writes the ThreadDetailQuery variables id, organizationID and includeMembers into request JSON.
 * fromJson always throws, because these variables are only ever serialized.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery

public object ThreadDetailQuery_VariablesAdapter : Adapter<ThreadDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThreadDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreadDetailQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)

    // A Present value is written even when it holds null, through NullableBooleanAdapter, which
    // gives includeMembers: null.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeMembers as Optional.Present)
    } else {
      // When includeMembers is absent, nothing is written unless the adapter context asks for
      // default Boolean values; for example, Absent with that flag set yields includeMembers:
      // false.
      if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
        writer.name("includeMembers")
        BooleanAdapter.toJson(writer, customScalarAdapters, false)
      }
    }
  }
}
