/*
 * Serializes the entity-link changes input, grouping links to create, delete and update. Each
 * group is an Optional list. An Absent group is skipped, so its key never appears, and a Present
 * null becomes JSON null. A Present list becomes an array whose elements each go through their own
 * input adapter, wrapped by obj() as nested JSON objects.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityEntityLinksInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityEntityLinksInput_InputAdapter : Adapter<UpdateEntityEntityLinksInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityEntityLinksInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityEntityLinksInput
  ) {
    if (value.entityLinksToCreate is Optional.Present) {
      writer.name("entityLinksToCreate")
      CreateEntityLinkInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.entityLinksToCreate)
    }
    if (value.entityLinksToDelete is Optional.Present) {
      writer.name("entityLinksToDelete")
      DeleteEntityLinkInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.entityLinksToDelete)
    }
    if (value.entityLinksToUpdate is Optional.Present) {
      writer.name("entityLinksToUpdate")
      // Update entries reuse UpdateEntityLinkInput_InputAdapter, which writes description,
      // entityID and linkedEntityID for each link.
      UpdateEntityLinkInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.entityLinksToUpdate)
    }
  }
}
