/*
 * Maps ThreadTypeIndicator to and from JSON strings, passing the string it reads to safeValueOf
 * and writing rawValue on output.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadTypeIndicator_ResponseAdapter : Adapter<ThreadTypeIndicator> {
  /**
   * The reader must hold a string here. A JSON null makes `!!` throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadTypeIndicator = ThreadTypeIndicator.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadTypeIndicator,
  ) {
    writer.value(value.rawValue)
  }
}
