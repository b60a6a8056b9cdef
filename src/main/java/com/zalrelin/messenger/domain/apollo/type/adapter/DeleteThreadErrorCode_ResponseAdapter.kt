/*
 * Converts DeleteThreadErrorCode to and from a JSON string, reading the token through safeValueOf
 * and writing rawValue, so both directions use the same string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteThreadErrorCode_ResponseAdapter : Adapter<DeleteThreadErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteThreadErrorCode {
    // A JSON null makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return DeleteThreadErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteThreadErrorCode
  ) {
    writer.value(`value`.rawValue)
  }
}
