/*
 * Writes a SavedThreadQueryListIDAndOrdinal as an id string plus an integer ordinal for GraphQL
 * variables. Both fields are required and are written in that order. fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQueryListIDAndOrdinal

object SavedThreadQueryListIDAndOrdinal_InputAdapter : Adapter<SavedThreadQueryListIDAndOrdinal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedThreadQueryListIDAndOrdinal = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedThreadQueryListIDAndOrdinal,
  ) {
    // Only the pairs are emitted, so the surrounding braces must come from the caller or an obj()
    // wrapper.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("ordinal")
    // IntAdapter writes the ordinal as a JSON number, so ordinal 3 appears as "ordinal":3 rather
    // than as a string.
    IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
  }
}
