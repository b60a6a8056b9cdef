/*
 * Turns a JSON string into DeleteEntityErrorCode through safeValueOf and writes the rawValue
 * string on the way out. That single string is the whole encoding in both directions.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteEntityErrorCode_ResponseAdapter : Adapter<DeleteEntityErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityErrorCode {
    // The !! turns a JSON null into a NullPointerException.
    return DeleteEntityErrorCode.safeValueOf(reader.nextString()!!)
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteEntityErrorCode) {
    writer.value(value.rawValue)
  }
}
