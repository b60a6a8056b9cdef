/*
 * Reads and writes UpdateSavedThreadQueryErrorCode as a bare JSON string: the parsed string goes
 * through safeValueOf on the way in, and the enum's rawValue is written on the way out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateSavedThreadQueryErrorCode_ResponseAdapter : Adapter<UpdateSavedThreadQueryErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryErrorCode {
    // A JSON null here fails at the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return UpdateSavedThreadQueryErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateSavedThreadQueryErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
