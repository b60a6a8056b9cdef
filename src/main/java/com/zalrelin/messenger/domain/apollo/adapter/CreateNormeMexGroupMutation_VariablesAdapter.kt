/*
 * Writes the variables of CreateNormeMexGroupMutation into a JSON object the caller has open, and
 * refuses to read them.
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
import com.zalrelin.messenger.domain.apollo.CreateNormeMexGroupMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateNormeMexGroupInput_InputAdapter

/**
 * Writes the variables of CreateNormeMexGroupMutation. "input" is always written. crop,
 * height and width are written only when they are Optional.Present.
 */
object CreateNormeMexGroupMutation_VariablesAdapter : Adapter<CreateNormeMexGroupMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNormeMexGroupMutation {
    // Variables are sent, never parsed, so reading fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateNormeMexGroupMutation,
  ) {
    writer.name("input")
    // obj() wraps the input adapter so the input value is written as its own nested JSON object
    // under "input".
    CreateNormeMexGroupInput_InputAdapter.obj().toJson(writer = writer,
        customScalarAdapters = customScalarAdapters, value = value.input)
    // Absent and Present differ on the wire: Optional.Absent leaves out "crop" entirely,
    // Optional.Present(null) writes "crop": null, and Present(true) writes "crop": true.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      // present() unwraps Optional.Present and passes its content to NullableBooleanAdapter, which
      // accepts null.
      NullableBooleanAdapter.present().toJson(writer = writer,
          customScalarAdapters = customScalarAdapters, value = value.crop)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      // Same rule as crop: a height of Present(480) writes "height": 480, and Absent writes
      // nothing.
      NullableIntAdapter.present().toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.height)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      // width follows the same rule, and it is written last, after crop and height.
      NullableIntAdapter.present().toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.width)
    }
  }
}
