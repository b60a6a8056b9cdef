/*
 * Converts CreateSavedThreadQueryErrorCode between the enum and its JSON string: fromJson resolves
 * the string with safeValueOf, and toJson writes the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryErrorCode

object CreateSavedThreadQueryErrorCode_ResponseAdapter : Adapter<CreateSavedThreadQueryErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSavedThreadQueryErrorCode {
    // The !! requires a non-null string; a JSON null here throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return CreateSavedThreadQueryErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSavedThreadQueryErrorCode) {
    writer.value(value.rawValue)
  }
}
