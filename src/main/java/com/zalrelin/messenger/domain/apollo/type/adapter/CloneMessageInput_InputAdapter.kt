/*
 * Writes a CloneMessageInput as JSON object members: two optional strings, written only when
 * Present, then two required IDs, written always. Reading always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput

object CloneMessageInput_InputAdapter : Adapter<CloneMessageInput> {

  /**
   * Input types are never parsed, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CloneMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CloneMessageInput) {
    // Absent omits clientMutationId, while Present(null) writes "clientMutationId": null. In the
    // JSON, that explicit null differs from an omitted key.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // forThreadID follows the same rule, independently of clientMutationId.
    if (value.forThreadID is Optional.Present) {
      writer.name("forThreadID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.forThreadID)
    }
    // organizationID and sourceMessageID are required and come last in statement order.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("sourceMessageID")
    StringAdapter.toJson(writer, customScalarAdapters, value.sourceMessageID)
  }
}
