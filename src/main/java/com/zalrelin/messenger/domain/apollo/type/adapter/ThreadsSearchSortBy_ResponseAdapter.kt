/*
 * Converts ThreadsSearchSortBy between the enum and its JSON string. It reads through safeValueOf
 * and writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadsSearchSortBy
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadsSearchSortBy_ResponseAdapter : Adapter<ThreadsSearchSortBy> {
  /**
   * One string token is read per call. If it is null, `!!` throws a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadsSearchSortBy = ThreadsSearchSortBy.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadsSearchSortBy,
  ) {
    writer.value(value.rawValue)
  }
}
