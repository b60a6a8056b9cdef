/*
 * Reads and writes MergeInterimCallErrorCode enum values as their raw JSON strings.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallErrorCode

object MergeInterimCallErrorCode_ResponseAdapter : Adapter<MergeInterimCallErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeInterimCallErrorCode {
    // The !! makes a null from nextString() throw a NullPointerException before
    // MergeInterimCallErrorCode.safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return MergeInterimCallErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeInterimCallErrorCode) {
    // Serialization emits only rawValue with no field name, so the caller supplies any name.
    writer.value(value.rawValue)
  }
}
