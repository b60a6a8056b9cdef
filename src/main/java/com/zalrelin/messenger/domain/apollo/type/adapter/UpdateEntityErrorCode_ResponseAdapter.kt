/*
 * Maps the entity-update error code between its JSON string and the enum: reading passes the next
 * string to safeValueOf, and writing emits rawValue, so both directions use the same raw string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityErrorCode_ResponseAdapter : Adapter<UpdateEntityErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityErrorCode {
    val rawValue = reader.nextString()!!
    return UpdateEntityErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateEntityErrorCode) {
    writer.value(value.rawValue)
  }
}
