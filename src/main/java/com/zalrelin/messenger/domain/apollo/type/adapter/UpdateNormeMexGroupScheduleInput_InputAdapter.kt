/*
 * Serializes UpdateNormeMexGroupScheduleInput. The group ID is required and is always written
 * first. enabled is written only when Present, so leaving it Absent sends just the ID. fromJson
 * throws because the type is only sent, never received.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateNormeMexGroupScheduleInput_InputAdapter : Adapter<UpdateNormeMexGroupScheduleInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNormeMexGroupScheduleInput,
  ) {
    writer.name("normeMexGroupID")
    StringAdapter.toJson(writer, customScalarAdapters, value.normeMexGroupID)

    if (value.enabled is Optional.Present) {
      writer.name("enabled")
      // present() unwraps the Optional before NullableBooleanAdapter writes it; for example,
      // Present(false) writes "enabled": false and Present(null) writes "enabled": null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
