package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Reads and writes ThreadTypeIndicator as its raw string value.
 */
internal object ThreadTypeIndicator_ResponseAdapter : Adapter<ThreadTypeIndicator> {
  /**
   * A null token throws at the non-null assertion; safeValueOf handles the string mapping.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadTypeIndicator = ThreadTypeIndicator.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadTypeIndicator,
  ) {
    writer.value(value.rawValue)
  }
}
