package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TotalAvailableRelation
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Maps TotalAvailableRelation to and from its raw server string.
 */
internal object TotalAvailableRelation_ResponseAdapter : Adapter<TotalAvailableRelation> {
  /**
   * A null token throws at the non-null assertion before safeValueOf is reached.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TotalAvailableRelation = TotalAvailableRelation.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalAvailableRelation,
  ) {
    writer.value(value.rawValue)
  }
}
