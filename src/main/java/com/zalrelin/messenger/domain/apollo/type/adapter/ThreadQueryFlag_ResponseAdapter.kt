/*
 * Reads a ThreadQueryFlag from a JSON string through safeValueOf and writes it back as its
 * rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadQueryFlag_ResponseAdapter : Adapter<ThreadQueryFlag> {
  /**
   * Each call consumes one string token. A null token fails at `!!`.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadQueryFlag = ThreadQueryFlag.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadQueryFlag,
  ) {
    writer.value(value.rawValue)
  }
}
