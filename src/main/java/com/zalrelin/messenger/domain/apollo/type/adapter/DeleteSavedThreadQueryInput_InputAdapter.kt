/*
 * Serializes DeleteSavedThreadQueryInput as a single required savedThreadQueryID string field, and
 * rejects any attempt to read it from JSON.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedThreadQueryInput_InputAdapter :
    Adapter<DeleteSavedThreadQueryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSavedThreadQueryInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSavedThreadQueryInput
  ) {
    // Only the name/value pair is written, with no beginObject or endObject, so the caller must
    // already have the enclosing object open. The name must come before the value.
    writer.name("savedThreadQueryID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.savedThreadQueryID)
  }
}
