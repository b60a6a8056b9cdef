/*
 * Writes a ScheduleResourceIDInput as an enum attribute plus a string id for GraphQL variables.
 * The attribute is delegated to SchedulableResourceAttribute_ResponseAdapter. Reading is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceIDInput

object ScheduleResourceIDInput_InputAdapter : Adapter<ScheduleResourceIDInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleResourceIDInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduleResourceIDInput,
  ) {
    // The enum is written as its rawValue string through the attribute's adapter, so this file and
    // that adapter must agree on the raw form.
    writer.name("attribute")
    SchedulableResourceAttribute_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.attribute)
    // Both keys are written unconditionally, and the caller must already have opened the JSON
    // object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
