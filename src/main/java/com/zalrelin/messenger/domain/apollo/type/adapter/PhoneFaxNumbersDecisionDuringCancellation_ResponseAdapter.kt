/*
 * Converts PhoneFaxNumbersDecisionDuringCancellation values to and from raw JSON strings: fromJson
 * passes the string it reads to safeValueOf, and toJson writes rawValue, the same string form that
 * is read back. No object or array is involved, so each call consumes or emits exactly one JSON
 * value.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.PhoneFaxNumbersDecisionDuringCancellation

public object PhoneFaxNumbersDecisionDuringCancellation_ResponseAdapter :
    Adapter<PhoneFaxNumbersDecisionDuringCancellation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PhoneFaxNumbersDecisionDuringCancellation {
    // !! throws a NullPointerException if nextString yields null.
    val rawValue = reader.nextString()!!
    return PhoneFaxNumbersDecisionDuringCancellation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PhoneFaxNumbersDecisionDuringCancellation,
  ) {
    writer.value(value.rawValue)
  }
}
