/*
 * Maps ThreadConnectionEmptyStateType between the enum and its JSON string form. It reads one
 * string through safeValueOf and writes the enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadConnectionEmptyStateType_ResponseAdapter : Adapter<ThreadConnectionEmptyStateType> {
  /**
   * The reader must be positioned on a string token. A JSON null fails at `!!` before safeValueOf
   * is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadConnectionEmptyStateType = ThreadConnectionEmptyStateType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadConnectionEmptyStateType,
  ) {
    writer.value(value.rawValue)
  }
}
