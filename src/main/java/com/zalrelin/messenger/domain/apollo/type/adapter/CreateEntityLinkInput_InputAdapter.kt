/*
 * Writes a CreateEntityLinkInput, which has three required strings, as object fields for a
 * request; decoding throws because the type only goes to the server.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateEntityLinkInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateEntityLinkInput_InputAdapter : Adapter<CreateEntityLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateEntityLinkInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateEntityLinkInput,
  ) {
    // Each name call must come before its value, and no Optional checks are made, so all three
    // keys always appear in the output.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    writer.name("linkedEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.linkedEntityID)
  }
}
