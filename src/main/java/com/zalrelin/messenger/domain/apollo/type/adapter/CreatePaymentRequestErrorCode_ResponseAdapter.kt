/*
 * Converts CreatePaymentRequestErrorCode between the enum and its JSON string, reading through
 * safeValueOf and writing the rawValue, so the same string form is used in both directions.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode

object CreatePaymentRequestErrorCode_ResponseAdapter : Adapter<CreatePaymentRequestErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePaymentRequestErrorCode {
    // A JSON null at this position throws from the !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return CreatePaymentRequestErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePaymentRequestErrorCode) {
    writer.value(value.rawValue)
  }
}
