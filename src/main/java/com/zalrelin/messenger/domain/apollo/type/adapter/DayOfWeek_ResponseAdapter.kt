/*
 * Converts the DayOfWeek enum to its raw string on write, and back through safeValueOf on read.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DayOfWeek_ResponseAdapter : Adapter<DayOfWeek> {
  /**
   * A JSON null in this position throws at the !!, so optional day fields need a nullable()
   * wrapper.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DayOfWeek =
      DayOfWeek.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DayOfWeek,
  ) {
    writer.value(value.rawValue)
  }
}
