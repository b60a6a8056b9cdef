/*
 * Writes ContactQuery's variables, id then organizationID, as non-null strings into a JSON object
 * the caller has opened; reading variables is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ContactQuery

object ContactQuery_VariablesAdapter : Adapter<ContactQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactQuery {
    // Variables are only ever sent, so reading them throws IllegalStateException straight away.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContactQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer = writer, customScalarAdapters =
        customScalarAdapters, value = value.id)
    writer.name("organizationID")
    StringAdapter.toJson(writer = writer, customScalarAdapters =
        customScalarAdapters, value = value.organizationID)
  }
}
