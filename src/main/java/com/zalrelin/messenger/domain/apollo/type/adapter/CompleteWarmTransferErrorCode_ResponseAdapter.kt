/*
 * Reads and writes CompleteWarmTransferErrorCode as one JSON string: fromJson matches the text
 * through safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferErrorCode

object CompleteWarmTransferErrorCode_ResponseAdapter : Adapter<CompleteWarmTransferErrorCode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteWarmTransferErrorCode {
    // A JSON null token fails at the !! with a NullPointerException instead of producing an enum.
    val rawValue = reader.nextString()!!
    return CompleteWarmTransferErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteWarmTransferErrorCode) {
    writer.value(value.rawValue)
  }
}
