/*
 * Reads and writes MessageStyle as a plain JSON string. fromJson passes the raw text to
 * safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageStyle_ResponseAdapter : Adapter<MessageStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStyle {
    // !! throws a NullPointerException if the response holds a JSON null instead of a string.
    val rawValue = reader.nextString()!!
    return MessageStyle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageStyle,
  ) {
    writer.value(value.rawValue)
  }
}
