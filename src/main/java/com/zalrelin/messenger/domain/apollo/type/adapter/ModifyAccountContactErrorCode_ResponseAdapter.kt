/*
 * Converts ModifyAccountContactErrorCode between its JSON string and enum form. Reading resolves
 * the string with safeValueOf, and writing emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyAccountContactErrorCode_ResponseAdapter : Adapter<ModifyAccountContactErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModifyAccountContactErrorCode {
    // A JSON null here is not handled; the !! throws a NullPointerException before safeValueOf is
    // called.
    val rawValue = reader.nextString()!!
    return ModifyAccountContactErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyAccountContactErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
