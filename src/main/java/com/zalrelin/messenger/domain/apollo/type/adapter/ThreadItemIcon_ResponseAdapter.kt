/*
 * Converts ThreadItemIcon to and from JSON. It reads one string token for each value and writes
 * the enum's rawValue as a bare string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadItemIcon
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadItemIcon_ResponseAdapter : Adapter<ThreadItemIcon> {
  /**
   * nextString() consumes the token. If it yields null, `!!` throws instead of passing null on.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemIcon = ThreadItemIcon.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadItemIcon,
  ) {
    writer.value(value.rawValue)
  }
}
