/*
 * Writes the variables of SavedThreadQueriesQuery as JSON fields. Reading them is refused with
 * IllegalStateException, because these values only travel outward. Each of the two optional
 * variables is written only when it is Optional.Present, so an absent variable leaves its key out
 * entirely.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SavedThreadQueriesQuery_VariablesAdapter : Adapter<SavedThreadQueriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedThreadQueriesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SavedThreadQueriesQuery
  ) {
    // Optional.Present(null) still writes "excludes": null, while Optional.Absent writes nothing.
    // For example, excludes = Present("a") with includes absent gives only "excludes": "a".
    if (value.excludes is Optional.Present) {
      writer.name("excludes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.excludes)
    }

    if (value.includes is Optional.Present) {
      writer.name("includes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.includes)
    }

  }
}
