/*
 * Converts RateResourceErrorCode between its JSON string and the enum. The string token read goes
 * through safeValueOf, and the value written is rawValue, so both directions use the same rawValue
 * strings.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RateResourceErrorCode_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode {
    // Because of the !!, a null token raises NullPointerException here instead of returning an
    // enum value.
    return com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
