/*
 * Maps FilterStringMatch to a JSON string and back. toJson writes rawValue, and fromJson reads a
 * string and hands it to FilterStringMatch.safeValueOf. The FilterCustomFieldInput adapter uses
 * this object for its two match fields.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.FilterStringMatch

public object FilterStringMatch_ResponseAdapter : Adapter<FilterStringMatch> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterStringMatch {
    // A null string token stops here with NullPointerException from the !! operator.
    val rawValue = reader.nextString()!!
    return FilterStringMatch.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterStringMatch
  ) {
    writer.value(value.rawValue)
  }
}
