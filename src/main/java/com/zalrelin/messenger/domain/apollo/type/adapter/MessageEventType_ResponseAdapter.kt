/*
 * Maps MessageEventType to and from a single JSON string. Reading resolves the raw text through
 * safeValueOf, and writing emits the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.MessageEventType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageEventType_ResponseAdapter : Adapter<MessageEventType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageEventType {
    // A null in this position fails at the !! with a NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return MessageEventType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageEventType,
  ) {
    writer.value(value.rawValue)
  }
}
