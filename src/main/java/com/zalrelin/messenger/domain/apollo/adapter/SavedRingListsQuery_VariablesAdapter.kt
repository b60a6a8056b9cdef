/*
 * Writes the single required variable of SavedRingListsQuery, id, as a string under the key "id".
 * Variables are only serialized, so fromJson raises an error if it is ever called.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.SavedRingListsQuery

public object SavedRingListsQuery_VariablesAdapter : Adapter<SavedRingListsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedRingListsQuery {
      error("Input type used in output position")}

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedRingListsQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
