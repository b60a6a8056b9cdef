package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityTagsInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdateEntityTagsInput; tags to add and remove are separate keys, and either may be
 * omitted.
 */
object UpdateEntityTagsInput_InputAdapter : Adapter<UpdateEntityTagsInput> {
  /**
   * Input-only type, so reading it always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityTagsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateEntityTagsInput) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.addTags is Optional.Present) {
        val __addTags = value.addTags
        writer.B("addTags")
        // Both tag keys share one value adapter, so they carry the same shape.
        Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, __addTags)
      }
      if (value.removeTags is Optional.Present) {
        val __removeTags = value.removeTags
        writer.B("removeTags")
        Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, __removeTags)
      }
    }
  }
}
