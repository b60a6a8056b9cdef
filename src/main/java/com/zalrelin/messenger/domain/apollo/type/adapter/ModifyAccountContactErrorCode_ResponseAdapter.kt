package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactErrorCode
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * String-backed enum adapter for this error code in both directions.
 */
object ModifyAccountContactErrorCode_ResponseAdapter : Adapter<ModifyAccountContactErrorCode> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      ModifyAccountContactErrorCode {
    // A null value aborts parsing here rather than yielding a default code.
    val rawValue = reader.nextString()!!
    return ModifyAccountContactErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyAccountContactErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
