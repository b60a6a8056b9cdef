/*
 * Converts TransferVOIPCallErrorCode values to and from their JSON string form. fromJson reads one
 * string token and maps it through safeValueOf, and toJson writes the enum's rawValue, so both
 * directions use the same raw text.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TransferVOIPCallErrorCode_ResponseAdapter : Adapter<TransferVOIPCallErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransferVOIPCallErrorCode {
    // The !! throws NullPointerException if the reader yields no string, so a null code never
    // reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return TransferVOIPCallErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransferVOIPCallErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
