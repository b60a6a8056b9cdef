/*
 * Round-trips ArchiveThreadsErrorCode through its string form. The server's string is looked up
 * with safeValueOf when reading, and rawValue is written when sending.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArchiveThreadsErrorCode_ResponseAdapter : Adapter<ArchiveThreadsErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsErrorCode {
    // nextString()!! fails with NullPointerException if the error code arrives as JSON null.
    val rawValue = reader.nextString()!!
    return ArchiveThreadsErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchiveThreadsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
