package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadsSearchSortBy
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Converts ThreadsSearchSortBy between the enum and its raw string form.
 */
internal object ThreadsSearchSortBy_ResponseAdapter : Adapter<ThreadsSearchSortBy> {
  /**
   * A JSON null fails at the non-null assertion; safeValueOf maps the string.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadsSearchSortBy = ThreadsSearchSortBy.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadsSearchSortBy,
  ) {
    writer.value(value.rawValue)
  }
}
