package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Reads and writes the enum as its raw string; no other JSON shape is accepted.
 */
object MessageDirection_ResponseAdapter : Adapter<MessageDirection> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessageDirection {
    // A JSON null fails here with a null-pointer error, so the field must be non-null.
    val rawValue = reader.nextString()!!
    return MessageDirection.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageDirection,
  ) {
    writer.value(value.rawValue)
  }
}
