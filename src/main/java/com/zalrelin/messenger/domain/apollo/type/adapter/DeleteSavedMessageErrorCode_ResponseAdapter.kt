/*
 * Reads and writes DeleteSavedMessageErrorCode as a plain JSON string. fromJson maps the string
 * token through safeValueOf, and toJson emits rawValue, so both directions share one string form.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedMessageErrorCode_ResponseAdapter : Adapter<DeleteSavedMessageErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSavedMessageErrorCode {
    // A null token makes the !! throw NullPointerException rather than yield a code.
    val rawValue = reader.nextString()!!
    return DeleteSavedMessageErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSavedMessageErrorCode
  ) {
    writer.value(`value`.rawValue)
  }
}
