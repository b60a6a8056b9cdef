/*
 * Maps CreateLeadErrorCode to and from its JSON string form: reads resolve the string through
 * safeValueOf, and writes emit the value's rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateLeadErrorCode

object CreateLeadErrorCode_ResponseAdapter : Adapter<CreateLeadErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLeadErrorCode {
    // The !! throws a NullPointerException when the response holds JSON null here, so this field
    // is treated as non-null.
    val rawValue = reader.nextString()!!
    return CreateLeadErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLeadErrorCode) {
    writer.value(value.rawValue)
  }
}
