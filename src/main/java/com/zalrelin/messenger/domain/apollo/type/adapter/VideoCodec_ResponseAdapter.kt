/*
 * Converts a VideoCodec to and from its JSON string form: toJson writes the value's rawValue, and
 * fromJson reads a string and maps it through VideoCodec.safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VideoCodec

object VideoCodec_ResponseAdapter : Adapter<VideoCodec> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoCodec {
    // The !! throws if nextString returns null, so this adapter handles only non-null positions.
    val rawValue: String = reader.nextString()!!
    return VideoCodec.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoCodec) {
    writer.value(value.rawValue)
  }
}
