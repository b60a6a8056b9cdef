/*
 * Converts InviteColleaguesErrorCode to and from the bare JSON string that carries it. Reading
 * passes the string to safeValueOf, and writing emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InviteColleaguesErrorCode_ResponseAdapter : Adapter<InviteColleaguesErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesErrorCode {
    // The !! turns a null result from nextString into a NullPointerException instead of passing
    // null on to safeValueOf.
    val rawValue = reader.nextString()!!
    return InviteColleaguesErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InviteColleaguesErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
