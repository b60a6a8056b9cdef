/*
 * Serializes UpdateTeammateProfileComponentsInput, in which every field is an Optional and is
 * written only when it is Present. All fields except entityID are StringInput objects, so each
 * Present value is written as a nested object through obj(). When every field is Absent, this
 * adapter writes no pairs at all.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateTeammateProfileComponentsInput

object UpdateTeammateProfileComponentsInput_InputAdapter :
    Adapter<UpdateTeammateProfileComponentsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTeammateProfileComponentsInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTeammateProfileComponentsInput,
  ) {
    // The chain reads from the inside out: obj() wraps the StringInput in braces, nullable()
    // allows Present(null) to be written as null, and present() unwraps the Optional.
    if (value.bioMarkdown is Optional.Present) {
      writer.name("bioMarkdown")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.bioMarkdown)
    }
    if (value.bioMarkup is Optional.Present) {
      writer.name("bioMarkup")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.bioMarkup)
    }
    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.displayName)
    }
    // entityID is the one plain string here, so it is written as a bare string rather than a
    // nested object.
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.entityID)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.firstName)
    }
    if (value.imageMediaID is Optional.Present) {
      writer.name("imageMediaID")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.imageMediaID)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.lastName)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.title)
    }
  }
}
