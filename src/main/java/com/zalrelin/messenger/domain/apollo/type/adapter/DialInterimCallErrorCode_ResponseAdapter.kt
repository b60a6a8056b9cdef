/*
 * Reads and writes DialInterimCallErrorCode as a JSON string. fromJson hands the token to
 * safeValueOf and toJson emits rawValue, so both sides use the same string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DialInterimCallErrorCode_ResponseAdapter : Adapter<DialInterimCallErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DialInterimCallErrorCode {
    // A null token is not accepted, because the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return DialInterimCallErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DialInterimCallErrorCode
  ) {
    writer.value(`value`.rawValue)
  }
}
