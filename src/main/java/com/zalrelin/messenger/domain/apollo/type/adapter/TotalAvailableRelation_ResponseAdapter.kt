/*
 * Maps TotalAvailableRelation to and from JSON. The string it reads goes to safeValueOf, and the
 * enum's rawValue is written out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TotalAvailableRelation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TotalAvailableRelation_ResponseAdapter : Adapter<TotalAvailableRelation> {
  /**
   * `!!` makes a null string from the reader throw instead of reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TotalAvailableRelation = TotalAvailableRelation.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalAvailableRelation,
  ) {
    writer.value(value.rawValue)
  }
}
