/*
 * Writes a PeriodLabelActionInput's fields into a request's JSON object; fromJson throws because
 * input types are never read. The required action is always written first as a nested object. Each
 * of the two optional IDs follows only when its Optional is Present, and a null is sent as JSON
 * null.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.PeriodLabelActionInput

public object PeriodLabelActionInput_InputAdapter : Adapter<PeriodLabelActionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PeriodLabelActionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PeriodLabelActionInput,
  ) {
    writer.name("action")
    // obj() wraps the nested adapter's output in its own JSON object under the "action" key.
    ScheduledActionItemInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.action)
    if (value.periodLabelID is Optional.Present) {
      writer.name("periodLabelID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.periodLabelID)
    }
    // Absent here leaves "scheduledActionID" out entirely, while Present(null) sends it as null.
    if (value.scheduledActionID is Optional.Present) {
      writer.name("scheduledActionID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.scheduledActionID)
    }
  }
}
