/*
 * Writes a RestoreDeletedMessageInput as one required string field for GraphQL variables. fromJson
 * always throws, because this type never appears in a response.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessageInput

object RestoreDeletedMessageInput_InputAdapter : Adapter<RestoreDeletedMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RestoreDeletedMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RestoreDeletedMessageInput,
  ) {
    // There is no Optional check, so the key is always present. The caller must have begun a JSON
    // object before this pair is written.
    writer.name("threadItemID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadItemID)
  }
}
