package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.d_2
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import y8.f_2
import y8.g_2

/**
 * Serializes ThreadWatermark; the timestamp and thread ID are required, markAsUnread is optional.
 */
internal object ThreadWatermark_InputAdapter : Adapter<ThreadWatermark> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadWatermark {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadWatermark,
  ) {
    // The timestamp is written unconditionally, so every watermark must carry one.
    writer.B("lastMessageTimestamp")
    d_2.b.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)

    // markAsUnread is sent only when Present, so leaving it absent omits the key rather than
    // sending null.
    if (value.markAsUnread is Optional.Present) {
      writer.B("markAsUnread")
      d_2.e(d_2.l).toJson(writer, customScalarAdapters, value.markAsUnread)
    }

    writer.B("threadID")
    d_2.a.toJson(writer, customScalarAdapters, value.threadID)
  }
}
