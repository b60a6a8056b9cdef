/*
 * Serializes DeleteEntityInput for outgoing requests as one required entityID string. fromJson
 * throws, because this input type has no response form.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteEntityInput_InputAdapter : Adapter<DeleteEntityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteEntityInput,
  ) {
    // entityID has no Optional wrapper, so its key is written on every call and StringAdapter
    // emits it without any null check.
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
  }
}
