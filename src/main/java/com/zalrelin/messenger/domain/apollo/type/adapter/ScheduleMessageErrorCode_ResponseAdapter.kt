/*
 * Converts ScheduleMessageErrorCode to and from the JSON string form. safeValueOf handles reading
 * and rawValue handles writing, so a value written here reads back through the same raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageErrorCode

object ScheduleMessageErrorCode_ResponseAdapter : Adapter<ScheduleMessageErrorCode> {
  /**
   * If the response holds null at this position, the !! throws NullPointerException before
   * safeValueOf is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduleMessageErrorCode = ScheduleMessageErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduleMessageErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
