/*
 * Converts MessageDirection to and from its JSON string form. fromJson reads one string and
 * resolves it with safeValueOf, and toJson writes the value's rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageDirection_ResponseAdapter : Adapter<MessageDirection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageDirection {
    // The !! turns a JSON null here into a NullPointerException, so the field must hold a string.
    val rawValue = reader.nextString()!!
    return MessageDirection.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageDirection,
  ) {
    writer.value(value.rawValue)
  }
}
