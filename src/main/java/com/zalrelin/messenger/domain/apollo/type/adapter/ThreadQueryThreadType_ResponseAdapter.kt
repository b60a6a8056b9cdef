/*
 * Converts ThreadQueryThreadType between the enum and its JSON string. It reads through
 * safeValueOf and writes the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadQueryThreadType_ResponseAdapter : Adapter<ThreadQueryThreadType> {
  /**
   * A null from nextString() throws at `!!`, so safeValueOf only ever receives a non-null string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadQueryThreadType = ThreadQueryThreadType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadQueryThreadType,
  ) {
    writer.value(value.rawValue)
  }
}
