/*
 * Converts a FilterListMatch to and from its JSON string form. Reading takes the next string token
 * and maps it through FilterListMatch.safeValueOf, and writing emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.FilterListMatch

public object FilterListMatch_ResponseAdapter : Adapter<FilterListMatch> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterListMatch {
    // The !! throws NullPointerException if nextString yields null, so a null never reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return FilterListMatch.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterListMatch
  ) {
    writer.value(value.rawValue)
  }
}
