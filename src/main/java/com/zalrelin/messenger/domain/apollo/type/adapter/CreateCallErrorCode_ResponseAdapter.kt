/*
 * Converts the error code of a create-call result between its JSON string form and
 * CreateCallErrorCode: reading resolves the string through safeValueOf, and writing emits the
 * enum's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateCallErrorCode_ResponseAdapter : Adapter<CreateCallErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCallErrorCode {
    // The !! makes a null result from nextString throw a NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return CreateCallErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCallErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
