/*
 * Turns ActivityLinkEventIcon into a JSON string and back: the reader's next token must be a
 * string, which safeValueOf resolves, and writing emits the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEventIcon

object ActivityLinkEventIcon_ResponseAdapter : Adapter<ActivityLinkEventIcon> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityLinkEventIcon {
    // Consumes exactly one token, and a null result fails at the !!.
    val rawValue = reader.nextString()!!
    return ActivityLinkEventIcon.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivityLinkEventIcon,
  ) {
    writer.value(value.rawValue)
  }
}
