/*
 * Maps UpdateNormeMexGroupScheduleErrorCode between the enum and its JSON string. fromJson reads
 * one string and hands it to safeValueOf, and toJson writes only the rawValue, relying on the
 * caller to have written the key.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateNormeMexGroupScheduleErrorCode_ResponseAdapter :
    Adapter<UpdateNormeMexGroupScheduleErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNormeMexGroupScheduleErrorCode {
    // A null string stops decoding here with a NullPointerException from !!.
    val rawValue = reader.nextString()!!
    return UpdateNormeMexGroupScheduleErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNormeMexGroupScheduleErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
