/*
 * Serialises the variables of a clone-message mutation into JSON; reading them back is not
 * supported and throws. `input` is written on every call. The three optional variables `crop`,
 * `height` and `width` are written only when their `Optional` holds a value.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CloneMessageInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CloneMessageMutation_VariablesAdapter : Adapter<CloneMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloneMessageMutation {
    // Variables only go out to the server, so this direction rejects use with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CloneMessageMutation,
  ) {
    // `input` is not optional and gets no presence check, so it appears in every variables object.
    writer.name("input")
    CloneMessageInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
    // Optional variables are written only when a value is present
    if (value.crop is Optional.Present) {
      writer.name("crop")
      // The `present()` adapter unwraps `Optional.Present` before writing. For example,
      // `Optional.Present(null)` writes `"crop": null`, while `Optional.Absent` skips the key
      // entirely.
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.crop)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.height)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.width)
    }
  }
}
