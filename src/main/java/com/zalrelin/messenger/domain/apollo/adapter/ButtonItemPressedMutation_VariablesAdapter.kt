package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.ButtonItemPressedMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ButtonItemPressedInput_InputAdapter
import json.JsonReader2
import json.JsonWriter

/**
 * Writes the mutation's variables as JSON; the adapter only serializes, because variables are
 * never read back from a response.
 */
object ButtonItemPressedMutation_VariablesAdapter : Adapter<ButtonItemPressedMutation> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ButtonItemPressedMutation {
    // Variables only travel from client to server, so any attempt to parse them is treated as a
    // programming error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonItemPressedMutation) {
    writer.name("input")
    Adapters.obj(ButtonItemPressedInput_InputAdapter, false).toJson(writer, customScalarAdapters, value.input)
    // Absent optionals omit the key entirely rather than writing null, so the server can tell "not
    // given" from an explicit null.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.crop)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      Adapters.present(Adapters.k).toJson(writer, customScalarAdapters, value.height)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      Adapters.present(Adapters.k).toJson(writer, customScalarAdapters, value.width)
    }
  }
}
