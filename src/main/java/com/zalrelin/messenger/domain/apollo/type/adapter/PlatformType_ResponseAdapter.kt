/*
 * Converts PlatformType between JSON and the enum. The next string token read goes to
 * PlatformType.safeValueOf, and the enum's rawValue is written back out, so rawValue is the wire
 * form both ways.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlatformType_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PlatformType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PlatformType {
    // If the token is a JSON null, the !! throws NullPointerException before safeValueOf runs.
    return com.zalrelin.messenger.domain.apollo.type.PlatformType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PlatformType,
  ) {
    writer.value(value.rawValue)
  }
}
