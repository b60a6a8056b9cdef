package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import json.JsonReader
import json.JsonWriter

/**
 * Serializes the schedule input; all three fields are required and always written.
 */
object ApplySelfServiceScheduleToResourceInput_InputAdapter : Adapter<ApplySelfServiceScheduleToResourceInput> {
  /**
   * Input types are write-only, so deserializing one throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplySelfServiceScheduleToResourceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplySelfServiceScheduleToResourceInput,
  ) {
    writer.name("periodLabelActions")
    // Each list element is written as a nested object through PeriodLabelActionInput_InputAdapter;
    // an empty list is written as an empty array.
    Adapters.list(Adapters.obj(PeriodLabelActionInput_InputAdapter)).toJson(writer, customScalarAdapters, `value`.periodLabelActions)

    writer.name("resource")
    // The resource is written as a nested JSON object, not as a bare ID string.
    Adapters.obj(ScheduleResourceIDInput_InputAdapter).toJson(writer, customScalarAdapters, `value`.resource)

    writer.name("scheduleID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.scheduleID)
  }
}
