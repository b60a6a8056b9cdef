/*
 * Reads and writes DisallowMergeCallReason as a JSON string, mapping incoming tokens through
 * safeValueOf and emitting rawValue on output, so both directions share the same string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DisallowMergeCallReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisallowMergeCallReason_ResponseAdapter : Adapter<DisallowMergeCallReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisallowMergeCallReason {
    // A JSON null makes the !! throw NullPointerException.
    val rawValue = reader.nextString()!!
    return DisallowMergeCallReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisallowMergeCallReason
  ) {
    writer.value(`value`.rawValue)
  }
}
