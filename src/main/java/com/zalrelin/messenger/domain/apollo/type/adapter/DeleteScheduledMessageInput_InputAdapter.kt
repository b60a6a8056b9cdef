/*
 * Writes DeleteScheduledMessageInput as JSON object fields for a GraphQL request and refuses to
 * read it back. An optional clientMutationId goes first when present, then the required id string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteScheduledMessageInput_InputAdapter :
    Adapter<DeleteScheduledMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteScheduledMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteScheduledMessageInput
  ) {
    // Only Optional.Present is written, so Absent omits the key while Present(null) sends
    // "clientMutationId":null. For example, Absent with id "s1" yields just "id":"s1".
    if(value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.clientMutationId)
    }
    // id has no Optional wrapper, so it is written on every call.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
