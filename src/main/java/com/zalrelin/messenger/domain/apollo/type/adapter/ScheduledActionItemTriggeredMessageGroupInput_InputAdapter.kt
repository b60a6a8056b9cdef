/*
 * Writes a ScheduledActionItemTriggeredMessageGroupInput as GraphQL request JSON with one required
 * boolean field, enabled. The adapter only writes: reading the type fails at once. toJson emits
 * just the field name and value, so the caller must already have opened the enclosing JSON object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemTriggeredMessageGroupInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledActionItemTriggeredMessageGroupInput_InputAdapter : Adapter<ScheduledActionItemTriggeredMessageGroupInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledActionItemTriggeredMessageGroupInput {
      // Input types are only ever sent, so parsing one throws IllegalStateException instead of
      // building a value.
      error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScheduledActionItemTriggeredMessageGroupInput,
    ) {
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
}
