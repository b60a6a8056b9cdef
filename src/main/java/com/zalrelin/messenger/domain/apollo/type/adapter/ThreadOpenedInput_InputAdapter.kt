/*
 * Serializes a ThreadOpenedInput, whose only written field is the required threadID string, as
 * GraphQL input JSON. Reading one throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadOpenedInput_InputAdapter : Adapter<ThreadOpenedInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadOpenedInput {
    // Reading this input type is not supported, so it always fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadOpenedInput,
  ) {
    // The name is written without a beginObject, so the caller must already have opened the
    // enclosing JSON object.
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}
