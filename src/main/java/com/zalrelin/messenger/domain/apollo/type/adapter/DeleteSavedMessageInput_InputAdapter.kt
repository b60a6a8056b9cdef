/*
 * Serializes DeleteSavedMessageInput into the fields of a JSON object for a GraphQL request, and
 * reading it back is refused. toJson writes each name before its value, skips Absent optionals
 * entirely, and always writes the required savedMessageID.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedMessageInput_InputAdapter : Adapter<DeleteSavedMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSavedMessageInput {
    // Input types are only ever written by this adapter, so any attempt to parse one fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSavedMessageInput
  ) {
    // Absent fields are left out, unlike Present(null), which writes an explicit null. For
    // example, clientMutationId Absent, savedMessageID "m1" and uuid Present(null) give
    // "savedMessageID":"m1","uuid":null.
    if(value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.clientMutationId)
    }
    writer.name("savedMessageID")
    StringAdapter.toJson(writer, customScalarAdapters, value.savedMessageID)
    if(value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.uuid)
    }
  }
}
