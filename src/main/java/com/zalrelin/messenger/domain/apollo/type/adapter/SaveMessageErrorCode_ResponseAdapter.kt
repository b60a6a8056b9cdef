/*
 * Maps SaveMessageErrorCode to and from its JSON string. fromJson hands the read string to
 * safeValueOf, and toJson writes the enum's rawValue, so both directions go through that raw
 * string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SaveMessageErrorCode

object SaveMessageErrorCode_ResponseAdapter : Adapter<SaveMessageErrorCode> {
  /**
   * A JSON null makes nextString return null, and the !! then throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMessageErrorCode = SaveMessageErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveMessageErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
