package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import y8.f_2
import y8.g_2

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
    writer.P0(value.rawValue)
  }
}
