/*
 * Maps ModifyContactListErrorCode to and from one JSON string. fromJson resolves the raw text
 * through safeValueOf, and toJson writes rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListErrorCode_ResponseAdapter : Adapter<ModifyContactListErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListErrorCode {
    // The !! makes a JSON null in this position fail with a NullPointerException instead of
    // producing an enum value.
    val rawValue = reader.nextString()!!
    return ModifyContactListErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyContactListErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
