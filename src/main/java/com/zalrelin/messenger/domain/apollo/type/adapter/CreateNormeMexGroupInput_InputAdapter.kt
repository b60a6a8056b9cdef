/*
 * Writes a CreateNormeMexGroupInput as JSON object fields for a request and throws
 * IllegalStateException if decoding is attempted. None of its fields are Optional, so all six keys
 * are always written.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateNormeMexGroupInput_InputAdapter : Adapter<CreateNormeMexGroupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateNormeMexGroupInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateNormeMexGroupInput,
  ) {
    writer.name("actorEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.actorEntityID)
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("messages")
    // messages is a required list: obj() wraps each MessageInput in its own object, and these are
    // collected into an array, so an empty list still writes "messages":[].
    MessageInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.messages)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("triggers")
    // triggers is composed the same way, with obj().list() and no nullable(), so the adapter takes
    // a non-null list.
    NormeMexTriggerInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.triggers)
  }
}
