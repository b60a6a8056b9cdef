package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduleMessageInput_InputAdapter
import json.JsonReader2
import json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduleMessageMutation_VariablesAdapter : Adapter<ScheduleMessageMutation> {
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ScheduleMessageMutation {
    // Variables are only written, never parsed, so reading them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleMessageMutation
  ) {
    // input is always written because it is not wrapped in Optional.
    writer.name("input")
    Adapters.obj(ScheduleMessageInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.input)

    // An Absent value omits the key; a Present value holding null writes an explicit null.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.crop)
    }

    // height and width follow the same Present check as crop.
    if (value.height is Optional.Present) {
      writer.name("height")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.height)
    }

    if (value.width is Optional.Present) {
      writer.name("width")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.width)
    }
  }
}
