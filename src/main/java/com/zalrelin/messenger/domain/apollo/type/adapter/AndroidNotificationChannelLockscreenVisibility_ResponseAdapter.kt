/*
 * Converts AndroidNotificationChannelLockscreenVisibility between the enum and a bare JSON string:
 * fromJson reads one string token and looks it up with safeValueOf, and toJson writes the
 * constant's rawValue without any field name.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AndroidNotificationChannelLockscreenVisibility

object AndroidNotificationChannelLockscreenVisibility_ResponseAdapter :
    Adapter<AndroidNotificationChannelLockscreenVisibility> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AndroidNotificationChannelLockscreenVisibility {
    // A null from the reader makes the !! throw before the lookup.
    val rawValue = reader.nextString()!!
    return AndroidNotificationChannelLockscreenVisibility.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidNotificationChannelLockscreenVisibility,
  ) {
    writer.value(value.rawValue)
  }
}
