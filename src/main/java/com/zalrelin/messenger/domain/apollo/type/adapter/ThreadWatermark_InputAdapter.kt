/*
 * Writes a ThreadWatermark as GraphQL input JSON with the keys lastMessageTimestamp, an optional
 * markAsUnread and threadID, in that order. It cannot be read back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadWatermark_InputAdapter : Adapter<ThreadWatermark> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadWatermark {
    // This input type supports writing only, so reading fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadWatermark,
  ) {
    writer.name("lastMessageTimestamp")
    // IntAdapter writes a JSON integer, so the timestamp is held as a Kotlin Int, not a Long.
    IntAdapter.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)

    // markAsUnread is left out when Absent. Present(null) writes the key with JSON null, and
    // Present(true) writes true.
    if (value.markAsUnread is Optional.Present) {
      writer.name("markAsUnread")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.markAsUnread)
    }

    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
  }
}
