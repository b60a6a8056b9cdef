/*
 * Converts VoipCallLookupKeyType between the enum and its raw JSON string. Reading resolves the
 * next string through safeValueOf, and writing emits rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKeyType

object VoipCallLookupKeyType_ResponseAdapter : Adapter<VoipCallLookupKeyType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoipCallLookupKeyType {
    // A null string from the reader makes the !! throw NullPointerException before any lookup
    // runs.
    val rawValue = reader.nextString()!!
    return VoipCallLookupKeyType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoipCallLookupKeyType
  ) {
    writer.value(value.rawValue)
  }
}
