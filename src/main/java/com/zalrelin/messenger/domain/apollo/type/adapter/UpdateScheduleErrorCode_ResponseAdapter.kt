/*
 * Converts UpdateScheduleErrorCode between its enum form and a JSON string, looking up incoming
 * strings with safeValueOf and writing outgoing values as their rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateScheduleErrorCode_ResponseAdapter : Adapter<UpdateScheduleErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateScheduleErrorCode {
    // Because of the non-null assertion, a JSON null token throws NullPointerException here.
    val rawValue = reader.nextString()!!
    return UpdateScheduleErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateScheduleErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
