/*
 * Writes the variables of an EntitiesSearchQuery as JSON name/value pairs for the request, and
 * refuses to read them back. The optional categories list is written first and only when present.
 * The required organizationID, query and searchFields follow, each passed to its own scalar or
 * list adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntitySearchField_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntitiesSearchQuery_VariablesAdapter : Adapter<EntitiesSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntitiesSearchQuery {
    // Variables are only ever written, never parsed, so any attempt to read them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntitiesSearchQuery) {
    // Absent optional variables are left out of the request
    if (value.categories is Optional.Present) {
      writer.name("categories")
      // present() unwraps the Optional, nullable() lets an explicit null be sent, and list()
      // passes each element through EntityCategory_ResponseAdapter.
      EntityCategory_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.categories)
    }
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("searchFields")
    // searchFields is always written, and without a nullable() wrapper the list is written as a
    // required value.
    EntitySearchField_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.searchFields)
  }
}
