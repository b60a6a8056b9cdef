/*
 * Writes a CreateEntityEntityLinkInput, which has two required strings, as object fields for a
 * request; decoding throws because the type is input-only. CreateEntityInput writes lists of these
 * through obj().list().
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateEntityEntityLinkInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateEntityEntityLinkInput_InputAdapter : Adapter<CreateEntityEntityLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateEntityEntityLinkInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateEntityEntityLinkInput,
  ) {
    // Both fields are written unconditionally, and StringAdapter takes a non-null String, so
    // neither can be skipped or sent as null.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("linkedEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.linkedEntityID)
  }
}
