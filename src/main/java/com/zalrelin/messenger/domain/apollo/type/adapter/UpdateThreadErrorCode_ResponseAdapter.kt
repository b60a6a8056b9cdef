/*
 * Reads UpdateThreadErrorCode from a JSON string using safeValueOf, and writes it back as its
 * rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadErrorCode

object UpdateThreadErrorCode_ResponseAdapter : Adapter<UpdateThreadErrorCode> {
  /**
   * A JSON null here throws at the !! operator, so a nullable field has to wrap this adapter with
   * nullable().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadErrorCode = UpdateThreadErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
