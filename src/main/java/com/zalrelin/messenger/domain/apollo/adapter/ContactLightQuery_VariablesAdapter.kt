/*
 * Writes the two variables of ContactLightQuery, id and organizationID, as name/value pairs into a
 * JSON object the caller has already opened; reading them back is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ContactLightQuery

object ContactLightQuery_VariablesAdapter : Adapter<ContactLightQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactLightQuery {
    // Variables only flow out to the request, so any attempt to read them fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContactLightQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer = writer, customScalarAdapters =
        customScalarAdapters, value = value.id)
    writer.name("organizationID")
    StringAdapter.toJson(writer = writer, customScalarAdapters =
        customScalarAdapters, value = value.organizationID)
  }
}
