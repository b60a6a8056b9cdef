/*
 * Maps the ProvisionPracticeLinkErrorCode enum to and from JSON. Parsing reads one string token
 * and resolves it through safeValueOf, and writing puts out rawValue, so the string the adapter
 * emits is the same form it expects to read.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProvisionPracticeLinkErrorCode_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode {
    // A JSON null for this enum fails the !! with NullPointerException.
    return com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
