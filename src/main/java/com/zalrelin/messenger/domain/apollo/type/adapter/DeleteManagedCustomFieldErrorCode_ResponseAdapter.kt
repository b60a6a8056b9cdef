/*
 * Decodes DeleteManagedCustomFieldErrorCode from a JSON string by passing it to safeValueOf, and
 * encodes it by writing rawValue. Neither direction uses the customScalarAdapters argument.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteManagedCustomFieldErrorCode_ResponseAdapter : Adapter<DeleteManagedCustomFieldErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteManagedCustomFieldErrorCode {
    // Because of nextString()!!, a JSON null ends in a NullPointerException rather than a decoded
    // code.
    return DeleteManagedCustomFieldErrorCode.safeValueOf(reader.nextString()!!)
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeleteManagedCustomFieldErrorCode) {
    writer.value(value.rawValue)
  }
}
