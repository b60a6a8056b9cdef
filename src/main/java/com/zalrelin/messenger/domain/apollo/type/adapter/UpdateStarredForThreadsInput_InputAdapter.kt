/*
 * Writes UpdateStarredForThreadsInput as a GraphQL variable object. orgID, starred and threadIDs
 * are always written, while clientMutationId and uuid appear only when they are Optional.Present.
 * As with the other input adapters here, the caller opens the JSON object and this adapter refuses
 * to read.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput

object UpdateStarredForThreadsInput_InputAdapter : Adapter<UpdateStarredForThreadsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateStarredForThreadsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateStarredForThreadsInput,
  ) {
    // A Present(null) value is written as an explicit null, and an Absent value writes no key.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("orgID")
    StringAdapter.toJson(writer, customScalarAdapters, value.orgID)
    writer.name("starred")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.starred)
    writer.name("threadIDs")
    // Writes a JSON array of plain strings. An empty list gives [], and a null element is not
    // accepted by the non-nullable string adapter.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.threadIDs)
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.uuid)
    }
  }
}
