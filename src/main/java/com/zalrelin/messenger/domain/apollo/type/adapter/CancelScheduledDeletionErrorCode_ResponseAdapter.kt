/*
 * Converts the CancelScheduledDeletionErrorCode enum to and from its raw JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionErrorCode

object CancelScheduledDeletionErrorCode_ResponseAdapter : Adapter<CancelScheduledDeletionErrorCode> {

  /**
   * A JSON null makes !! throw a NullPointerException, and any string is handed to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelScheduledDeletionErrorCode = CancelScheduledDeletionErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelScheduledDeletionErrorCode) {
    // Writes the stored rawValue string, which is the same form fromJson reads.
    writer.value(value.rawValue)
  }
}
