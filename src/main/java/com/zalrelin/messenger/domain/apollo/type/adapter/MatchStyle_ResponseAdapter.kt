/*
 * Converts MatchStyle enum values to and from their raw JSON strings.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.MatchStyle

object MatchStyle_ResponseAdapter : Adapter<MatchStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchStyle {
    // The !! turns a null result from nextString() into a NullPointerException before safeValueOf
    // is reached.
    val rawValue = reader.nextString()!!
    return MatchStyle.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchStyle) {
    // Writes rawValue as a bare JSON string value.
    writer.value(value.rawValue)
  }
}
