/*
 * Converts ThreadQueryChannelType values to and from JSON strings. It uses safeValueOf on read and
 * rawValue on write.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadQueryChannelType_ResponseAdapter : Adapter<ThreadQueryChannelType> {
  /**
   * `!!` turns a null string from the reader into a NullPointerException before safeValueOf is
   * called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadQueryChannelType = ThreadQueryChannelType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadQueryChannelType,
  ) {
    // Writes a bare string value; any field name is written by the caller.
    writer.value(value.rawValue)
  }
}
