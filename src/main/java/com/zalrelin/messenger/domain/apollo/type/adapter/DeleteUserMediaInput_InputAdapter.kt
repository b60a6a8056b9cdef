/*
 * Serializes DeleteUserMediaInput as a single userMediaID string field. Deserialization is refused
 * with IllegalStateException, since the adapter supports only output to JSON.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteUserMediaInput_InputAdapter : Adapter<DeleteUserMediaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteUserMediaInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteUserMediaInput
  ) {
    writer.name("userMediaID")
    // userMediaID is not Optional, so it is written on every call and StringAdapter expects a
    // non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.userMediaID)
  }
}
