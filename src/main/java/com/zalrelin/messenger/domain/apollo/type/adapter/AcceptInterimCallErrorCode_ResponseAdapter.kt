/*
 * Converts AcceptInterimCallErrorCode to and from JSON strings. Reading goes through safeValueOf,
 * so an unrecognized string becomes UNKNOWN__ instead of failing, and writing emits rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallErrorCode

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AcceptInterimCallErrorCode_ResponseAdapter : Adapter<AcceptInterimCallErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInterimCallErrorCode {
    val rawValue = reader.nextString()
    return AcceptInterimCallErrorCode.safeValueOf(rawValue!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcceptInterimCallErrorCode,
  ) {
    // Writing UNKNOWN__ emits the literal string "UNKNOWN__", which the schema list in type does
    // not contain.
    writer.value(value.rawValue)
  }
}
