/*
 * Writes a SaveMessageInput as GraphQL variables JSON. Required fields are always written. The two
 * Optional fields are written only when Present. The nested message is delegated to
 * MessageInput_InputAdapter, wrapped so that it gets its own braces. Deserializing is refused.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SaveMessageInput

object SaveMessageInput_InputAdapter : Adapter<SaveMessageInput> {
  /**
   * Throws whenever this input type is asked to decode response data.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveMessageInput,
  ) {
    // Absent leaves the key out entirely. Present(null) writes "clientMutationId":null, because
    // present() unwraps the Optional and NullableStringAdapter accepts null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("message")
    // obj() opens and closes a nested object around the pairs that MessageInput_InputAdapter
    // writes, since that adapter writes no braces of its own.
    MessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.message)
    // Follows the same rule as clientMutationId: an Absent messageID is omitted, and Present(null)
    // is sent as an explicit null.
    if (value.messageID is Optional.Present) {
      writer.name("messageID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.messageID)
    }
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("shared")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shared)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
