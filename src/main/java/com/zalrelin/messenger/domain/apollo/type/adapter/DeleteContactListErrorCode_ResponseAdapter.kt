/*
 * Converts DeleteContactListErrorCode to and from a plain JSON string. fromJson hands the string
 * it reads to safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteContactListErrorCode_ResponseAdapter : Adapter<DeleteContactListErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteContactListErrorCode {
    // A JSON null fails the !! with a NullPointerException instead of producing a value.
    return DeleteContactListErrorCode.safeValueOf(reader.nextString()!!)
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteContactListErrorCode) {
    writer.value(value.rawValue)
  }
}
