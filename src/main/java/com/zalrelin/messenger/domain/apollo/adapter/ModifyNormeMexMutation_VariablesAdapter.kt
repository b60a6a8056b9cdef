/*
 * Writes the group-modification mutation's variables: first the input object through its
 * input-type adapter, then crop, height and width, each only when it is Optional.Present. fromJson
 * always throws, so this adapter is used for writing only.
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
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyNormeMexGroupInput_InputAdapter

/**
 * Variables adapter for ModifyNormeMexMutation. "input" is always written, while crop, height
 * and width are optional.
 */
object ModifyNormeMexMutation_VariablesAdapter: Adapter<ModifyNormeMexMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyNormeMexMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyNormeMexMutation) {
        writer.name("input")
        ModifyNormeMexGroupInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
      // Absent and present-null differ here: Optional.Absent leaves crop out of the JSON entirely,
      // while Optional.Present(null) writes "crop": null through the nullable adapter wrapped by
      // present().
      if (value.crop is Optional.Present) {
        writer.name("crop")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
            value.crop as Optional.Present)
      }
      // Height and width follow the same rule; for example, height = Optional.Present(200) writes
      // "height": 200, and an absent width adds no key.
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
