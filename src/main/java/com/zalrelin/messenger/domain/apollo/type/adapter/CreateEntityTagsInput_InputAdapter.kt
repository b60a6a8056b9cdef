/*
 * Writes a CreateEntityTagsInput for a request and refuses to decode one. Both tag lists are
 * optional, so the object can be written with no keys at all.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateEntityTagsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateEntityTagsInput_InputAdapter : Adapter<CreateEntityTagsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateEntityTagsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateEntityTagsInput,
  ) {
    // Present(listOf("a","b")) writes "addTags":["a","b"], Present(null) writes "addTags":null,
    // and Absent omits the key.
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.addTags)
    }
    // removeTags follows the same three cases independently of addTags.
    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.removeTags)
    }
  }
}
