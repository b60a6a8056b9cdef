/*
 * Writes a ProfileSectionInput into request JSON. title is required and always emitted last. body
 * is an optional plain string, and bodyMarkdown is an optional nested object encoded by
 * StringInput_InputAdapter. Both optionals appear only when Optional.Present. fromJson always
 * throws, since the type is never read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object ProfileSectionInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.ProfileSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.ProfileSectionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.ProfileSectionInput,
  ) {
    // Absent leaves the body key out completely; Present(null) writes "body": null, and
    // Present("x") writes "body": "x".
    if (value.body is Optional.Present) {
      writer.name("body")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.body)
    }
    if (value.bodyMarkdown is Optional.Present) {
      writer.name("bodyMarkdown")
      // obj() wraps the StringInput fields in a JSON object, nullable() allows the value to be
      // null instead of an object, and present() unwraps the Optional. With Present(null) the
      // output is "bodyMarkdown": null.
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.bodyMarkdown)
    }
    // title is written without a presence check, so a ProfileSectionInput always serializes with a
    // title string.
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
