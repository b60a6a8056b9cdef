/*
 * Reads and writes ModifyNormeMexGroupErrorCode as a JSON string. fromJson resolves the raw text
 * with safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyNormeMexGroupErrorCode_ResponseAdapter :
    Adapter<ModifyNormeMexGroupErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModifyNormeMexGroupErrorCode {
    // The !! means a null in this position throws a NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return ModifyNormeMexGroupErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyNormeMexGroupErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
