/*
 * Serializes the variables of ButtonItemPressedMutation into a JSON object for the request, and
 * cannot read them back. The input object is always written, while crop, height and width appear
 * only when they are Optional.Present.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.ButtonItemPressedMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ButtonItemPressedInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemPressedMutation_VariablesAdapter : Adapter<ButtonItemPressedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemPressedMutation {
    // Reading variables is not supported, so every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonItemPressedMutation) {
    writer.name("input")
    ButtonItemPressedInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
    // Optional.Absent writes no key at all, while Present(null) writes an explicit null. For
    // example, crop = Optional.Present(null) gives "crop": null, and crop = Optional.Absent leaves
    // crop out.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.crop)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
    }
  }
}
