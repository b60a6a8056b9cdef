/*
 * Writes one entity-link update as JSON fields: description, entityID and linkedEntityID, all
 * required strings written in that order with no Optional checks. Decoding throws. Lists of these
 * come from UpdateEntityEntityLinksInput_InputAdapter, which wraps each one in obj().
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityLinkInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityLinkInput_InputAdapter : Adapter<UpdateEntityLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityLinkInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityLinkInput
  ) {
    // StringAdapter takes non-null strings, so every link update must supply all three values.
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)

    writer.name("linkedEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.linkedEntityID)
  }
}
