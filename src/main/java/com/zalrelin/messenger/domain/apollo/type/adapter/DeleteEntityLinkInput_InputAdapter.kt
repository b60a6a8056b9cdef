/*
 * Serializes DeleteEntityLinkInput for requests as two required string fields, entityID and
 * linkedEntityID, and throws if asked to read one. Both keys are always written, in the order of
 * the statements below.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityLinkInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteEntityLinkInput_InputAdapter : Adapter<DeleteEntityLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityLinkInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteEntityLinkInput,
  ) {
    // Each name call must be followed by exactly one value before the next name, which is why each
    // name stays paired with its StringAdapter call.
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    writer.name("linkedEntityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.linkedEntityID)
  }
}
