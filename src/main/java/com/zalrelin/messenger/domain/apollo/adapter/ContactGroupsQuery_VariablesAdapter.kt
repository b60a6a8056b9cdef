/*
 * Writes the query's variables as JSON; reading them back is not supported, since fromJson always
 * throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContactGroupsQuery_VariablesAdapter : Adapter<ContactGroupsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ContactGroupsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContactGroupsQuery
  ) {
    // includeTypes is written only when set: Optional.Absent omits the key, Present(null) writes
    // an explicit null through the nullable adapter, and Present(list) writes each EntityType
    // value.
    if (value.includeTypes is Optional.Present) {
      writer.name("includeTypes")
      EntityType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.includeTypes)
    }
  }
}
