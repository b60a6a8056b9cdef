/*
 * Converts ModifyContactListsOrderErrorCode between its JSON string and the enum. Reading passes
 * the string to safeValueOf, and writing emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListsOrderErrorCode_ResponseAdapter :
    Adapter<ModifyContactListsOrderErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ModifyContactListsOrderErrorCode {
    // If the response holds a JSON null here, the !! throws a NullPointerException before any enum
    // lookup happens.
    val rawValue = reader.nextString()!!
    return ModifyContactListsOrderErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyContactListsOrderErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
