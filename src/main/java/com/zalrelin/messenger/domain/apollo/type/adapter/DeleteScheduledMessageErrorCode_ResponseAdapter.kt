/*
 * Maps DeleteScheduledMessageErrorCode to and from its JSON string. fromJson passes the string
 * token to safeValueOf, and toJson writes rawValue back, keeping one string form for both
 * directions.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteScheduledMessageErrorCode_ResponseAdapter :
    Adapter<DeleteScheduledMessageErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteScheduledMessageErrorCode {
    // The !! turns a JSON null here into a NullPointerException.
    val rawValue = reader.nextString()!!
    return DeleteScheduledMessageErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteScheduledMessageErrorCode
  ) {
    writer.value(`value`.rawValue)
  }
}
