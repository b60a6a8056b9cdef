/*
 * Writes an OverriderScheduledActiveActionTriggeredMessageGroupInput as one required boolean
 * field, "enabled", inside an object opened by the caller's obj() wrapper, as
 * OverrideScheduledActiveActionInput_InputAdapter does. fromJson throws because this type only
 * appears in requests.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.OverriderScheduledActiveActionTriggeredMessageGroupInput

public object OverriderScheduledActiveActionTriggeredMessageGroupInput_InputAdapter :
    Adapter<OverriderScheduledActiveActionTriggeredMessageGroupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OverriderScheduledActiveActionTriggeredMessageGroupInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OverriderScheduledActiveActionTriggeredMessageGroupInput,
  ) {
    writer.name("enabled")
    // The boolean is always written, so false is sent explicitly rather than left out.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
