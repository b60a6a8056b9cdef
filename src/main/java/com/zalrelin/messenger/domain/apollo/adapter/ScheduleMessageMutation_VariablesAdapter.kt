/*
 * Serializes the variables of ScheduleMessageMutation: the required input object first, then three
 * optional arguments that are written only when set. Reading variables is not supported and throws
 * IllegalStateException. For example, crop = Present(true), height absent and width =
 * Present(null) produce input, "crop": true and "width": null, with no height key.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduleMessageInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduleMessageMutation_VariablesAdapter : Adapter<ScheduleMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduleMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleMessageMutation
  ) {
    writer.name("input")
    // input has no Optional wrapper, so it is always written. obj(false) is enough because the
    // object is only written here, never read back and rewound.
    ScheduleMessageInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.input)

    // present() unwraps the Optional.Present value and hands it to the nullable adapter, so a
    // present null is sent as an explicit JSON null.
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
