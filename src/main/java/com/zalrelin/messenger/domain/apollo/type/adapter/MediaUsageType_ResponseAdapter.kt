/*
 * Maps MediaUsageType values to and from the strings used for them in JSON.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.MediaUsageType

object MediaUsageType_ResponseAdapter : Adapter<MediaUsageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaUsageType {
    // A null result from nextString() fails at the !! with a NullPointerException, and any string
    // goes on to MediaUsageType.safeValueOf.
    val rawValue = reader.nextString()!!
    return MediaUsageType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaUsageType) {
    // The output is the enum's rawValue string.
    writer.value(value.rawValue)
  }
}
