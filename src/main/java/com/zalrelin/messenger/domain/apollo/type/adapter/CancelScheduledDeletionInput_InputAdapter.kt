/*
 * Writes a CancelScheduledDeletionInput, which holds a single required string, as the members of a
 * JSON object for a request. It cannot be read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput

object CancelScheduledDeletionInput_InputAdapter : Adapter<CancelScheduledDeletionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelScheduledDeletionInput {
    // Input types are never parsed, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelScheduledDeletionInput) {
    // This key is written on every call because the field is not wrapped in Optional.
    writer.name("cancellationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.cancellationToken)
  }
}
