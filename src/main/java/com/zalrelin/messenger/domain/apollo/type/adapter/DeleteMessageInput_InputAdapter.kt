/*
 * Serializes DeleteMessageInput for requests as the single required threadItemID string. fromJson
 * always throws, so this adapter can only be used for sending.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteMessageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteMessageInput_InputAdapter : Adapter<DeleteMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteMessageInput,
  ) {
    // Only the key/value pair is written here, so the enclosing object must already be open on the
    // writer for the name call to be valid.
    writer.name("threadItemID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadItemID)
  }
}
