/*
 * Converts SchedulableResourceAttribute to and from its JSON string. fromJson passes the read
 * string to safeValueOf, and toJson writes rawValue. ScheduleResourceIDInput_InputAdapter also
 * uses this to write its attribute field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute

object SchedulableResourceAttribute_ResponseAdapter : Adapter<SchedulableResourceAttribute> {
  /**
   * A JSON null here makes nextString return null, which the !! turns into a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchedulableResourceAttribute = SchedulableResourceAttribute.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SchedulableResourceAttribute,
  ) {
    writer.value(value.rawValue)
  }
}
