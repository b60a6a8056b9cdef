/*
 * Serializes the variables of a ThreadsSearchQuery into a JSON object; fromJson always throws, so
 * the adapter only writes. query and organizationID are always written. entityID, sortBy and
 * includeComposerOverlay are written only when they are Optional.Present, so an Absent value
 * leaves its key out entirely instead of sending null.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object ThreadsSearchQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<ThreadsSearchQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ThreadsSearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    `value`: ThreadsSearchQuery,
  ) {
    // A Present value that wraps null is still written, as an explicit JSON null, through the
    // nullable present adapter.
    if (value.entityID is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("entityID")
      com.apollographql.apollo3.api.NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.entityID)
    }
    writer.name("query")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("organizationID")
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.sortBy is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("sortBy")
      com.zalrelin.messenger.domain.apollo.type.adapter.ThreadsSearchSortBy_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
    }
    if (value.includeComposerOverlay is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("includeComposerOverlay")
      com.apollographql.apollo3.api.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeComposerOverlay)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("includeComposerOverlay")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer,
          customScalarAdapters, false)
    }
  }
}
