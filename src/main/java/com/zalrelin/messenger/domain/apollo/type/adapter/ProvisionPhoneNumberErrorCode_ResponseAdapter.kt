/*
 * Serializes ProvisionPhoneNumberErrorCode as a plain JSON string and parses it back. The incoming
 * string goes through safeValueOf, and the outgoing value is the enum's rawValue, so rawValue is
 * the only wire form this adapter uses.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProvisionPhoneNumberErrorCode_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode {
    // If the server sends null for this enum, the !! throws NullPointerException before
    // safeValueOf is reached.
    return com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
