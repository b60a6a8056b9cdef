/*
 * Serializes the mutation's variables into the request JSON. input is always written, while crop,
 * height and width are written only when they are Optional.Present, so an absent option leaves its
 * name out of the JSON entirely.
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
import com.zalrelin.messenger.domain.apollo.UpdateScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateScheduledMessageInput_InputAdapter

object UpdateScheduledMessageMutation_VariablesAdapter : Adapter<UpdateScheduledMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduledMessageMutation {
    // Reading variables back is not supported, so any call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateScheduledMessageMutation) {
    writer.name("input")
    UpdateScheduledMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // Present(null) still writes crop as JSON null, unlike Absent, which writes nothing; present()
    // unwraps the Optional before the nullable Boolean adapter writes the value.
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
