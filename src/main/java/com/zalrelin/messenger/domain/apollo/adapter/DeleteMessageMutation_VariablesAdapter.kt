/*
 * Writes the DeleteMessageMutation variables: input every time, then crop, height and width only
 * when set. Reading variables is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteMessageInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN"
)
object DeleteMessageMutation_VariablesAdapter: Adapter<DeleteMessageMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteMessageMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteMessageMutation,
  ) {
    writer.name("input")
    // The obj() wrapper writes the braces around the fields of DeleteMessageInput.
    DeleteMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

    // Optional.Absent leaves the key out, while Present(null) writes an explicit JSON null.
    // Example: crop = Present(true), height = Absent and width = Present(null) write crop true and
    // width null, with no height key.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      // present() unwraps the Present value before the nullable adapter writes it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.crop as Optional.Present)
    }

    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.height as Optional.Present)
    }

    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.width as Optional.Present)
    }
  }
}
