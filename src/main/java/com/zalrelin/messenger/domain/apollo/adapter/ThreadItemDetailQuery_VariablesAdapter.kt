/*
 * Writes the single variable of the thread item detail query, threadItemID, as a JSON field of the
 * request. Variables are only ever sent, never read back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery

object ThreadItemDetailQuery_VariablesAdapter : Adapter<ThreadItemDetailQuery> {

  /**
   * Variables never appear in a response, so any attempt to parse them fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the name and value; the caller must already have opened the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery) {
    writer.name("threadItemID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadItemID)
  }
}
