/*
 * Writes the three ButtonItemsQuery variables, threadID, organizationID and the ids list, as
 * required JSON fields. Reading them back always throws, because these variables are only sent.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ButtonItemsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemsQuery_VariablesAdapter : Adapter<ButtonItemsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonItemsQuery) {
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("ids")
    // list() wraps StringAdapter so ids is written as a JSON array of strings, e.g. ["a", "b"]; an
    // empty list gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
