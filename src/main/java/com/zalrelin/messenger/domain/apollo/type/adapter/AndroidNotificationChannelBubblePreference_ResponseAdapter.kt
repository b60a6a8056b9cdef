/*
 * Maps AndroidNotificationChannelBubblePreference to and from a plain JSON string. fromJson takes
 * the next token as text and resolves it through safeValueOf, and toJson writes rawValue with no
 * field name, so the caller names the field beforehand.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelBubblePreference

object AndroidNotificationChannelBubblePreference_ResponseAdapter :
    Adapter<AndroidNotificationChannelBubblePreference> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AndroidNotificationChannelBubblePreference {
    // If the reader yields null, the !! throws a NullPointerException.
    val rawValue = reader.nextString()!!
    return AndroidNotificationChannelBubblePreference.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationChannelBubblePreference,
  ) {
    writer.value(value.rawValue)
  }
}
