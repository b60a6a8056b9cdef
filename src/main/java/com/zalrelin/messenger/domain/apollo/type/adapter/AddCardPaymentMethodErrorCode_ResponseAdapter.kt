/*
 * Decodes and encodes AddCardPaymentMethodErrorCode as a JSON string, so an error code field read
 * from JSON becomes an enum constant and writing reproduces the text from rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodErrorCode

object AddCardPaymentMethodErrorCode_ResponseAdapter :
    Adapter<AddCardPaymentMethodErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddCardPaymentMethodErrorCode {
    // If the reader yields null, the !! throws instead of returning.
    val rawValue = reader.nextString()!!
    return AddCardPaymentMethodErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddCardPaymentMethodErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
