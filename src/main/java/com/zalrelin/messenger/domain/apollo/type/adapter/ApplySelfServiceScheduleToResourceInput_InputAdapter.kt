/*
 * Writes an ApplySelfServiceScheduleToResourceInput as GraphQL variable JSON, emitting all three
 * fields every time; parsing it back is refused with IllegalStateException. Nested input objects
 * go through their own input adapters wrapped by obj(), which adds the surrounding object braces.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ApplySelfServiceScheduleToResourceInput_InputAdapter : Adapter<ApplySelfServiceScheduleToResourceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplySelfServiceScheduleToResourceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplySelfServiceScheduleToResourceInput,
  ) {
    writer.name("periodLabelActions")
    // obj().list() writes a JSON array with one object per action, so an empty list becomes []
    // rather than being left out.
    PeriodLabelActionInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, `value`.periodLabelActions)

    writer.name("resource")
    ScheduleResourceIDInput_InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.resource)

    writer.name("scheduleID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.scheduleID)
  }
}
