/*
 * Maps AnnouncementDismissalType to and from a bare JSON string. fromJson hands the string it
 * reads to safeValueOf, and toJson writes the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AnnouncementDismissalType_ResponseAdapter : Adapter<AnnouncementDismissalType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnnouncementDismissalType {
    // A JSON null makes nextString return null, and the !! then throws NullPointerException, so a
    // null is rejected rather than mapped.
    val rawValue = reader.nextString()!!
    return AnnouncementDismissalType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnnouncementDismissalType,
  ) {
    writer.value(value.rawValue)
  }
}
