package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ButtonItemsQuery
import json.JsonReader2
import json.JsonWriter

object ButtonItemsQuery_VariablesAdapter : Adapter<ButtonItemsQuery> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ButtonItemsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in a fixed order; all three are required, and ids is sent as a JSON array,
   * which may be empty.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonItemsQuery) {
    writer.name("threadID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("ids")
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.ids)
  }
}
