/*
 * Serializes an UpdateEntityTagsInput as the bare fields of an input object, writing addTags and
 * removeTags each only when its Optional is present; reading the type back always throws
 * IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityTagsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityTagsInput_InputAdapter : Adapter<UpdateEntityTagsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityTagsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateEntityTagsInput) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.addTags is Optional.Present) {
        val __addTags = value.addTags
        writer.name("addTags")
        // A present list becomes a JSON array of strings, for example Present(listOf("a","b"))
        // writes "addTags":["a","b"] and Present(null) writes "addTags":null; the elements use the
        // non-null StringAdapter, so each entry must be a string.
        StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, __addTags)
      }
      if (value.removeTags is Optional.Present) {
        val __removeTags = value.removeTags
        writer.name("removeTags")
        StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, __removeTags)
      }
    }
  }
}
