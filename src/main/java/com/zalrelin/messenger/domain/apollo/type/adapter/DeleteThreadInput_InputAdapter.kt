/*
 * Serializes DeleteThreadInput into JSON object fields in a fixed order: optional
 * clientMutationId, required threadID, then optional uuid. Parsing the type is refused, since this
 * adapter only writes it as request input.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteThreadInput_InputAdapter : Adapter<DeleteThreadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteThreadInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteThreadInput
  ) {
    if(value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.clientMutationId)
    }
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
    // uuid follows the same rule as clientMutationId: Absent drops the key, and Present(null)
    // writes null. For example, threadID "t1" with uuid Present("u1") and clientMutationId Absent
    // writes "threadID":"t1","uuid":"u1".
    if(value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.uuid)
    }
  }
}
