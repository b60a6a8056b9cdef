/*
 * Writes the one organizationID variable of ThreadTagsQuery as a name/value pair into a JSON
 * object that is already open; parsing variables is unsupported and always throws
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery

object ThreadTagsQuery_VariablesAdapter : Adapter<ThreadTagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThreadTagsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThreadTagsQuery,
  ) {
    // organizationID is not optional, so it is written on every call.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
  }
}
