/*
 * Writes the variables of ManagedCustomFieldsQuery, which consist of the single id argument;
 * reading variables back from JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ManagedCustomFieldsQuery_VariablesAdapter : Adapter<ManagedCustomFieldsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagedCustomFieldsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ManagedCustomFieldsQuery) {
      // Only a key and value are written, so the caller must open and close the enclosing object,
      // because writer.name needs an open object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
