package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Maps the ThreadAction enum to and from its raw server string.
 */
internal object ThreadAction_ResponseAdapter : Adapter<ThreadAction> {
  /**
   * A JSON null fails at the non-null assertion; any non-null string is resolved through
   * safeValueOf.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadAction = ThreadAction.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadAction,
  ) {
    writer.value(value.rawValue)
  }
}
