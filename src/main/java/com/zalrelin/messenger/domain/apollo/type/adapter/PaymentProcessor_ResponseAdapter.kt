/*
 * Maps PaymentProcessor to and from a bare JSON string, decoding through safeValueOf and encoding
 * through rawValue, so a value that was written reads back the same way.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor

public object PaymentProcessor_ResponseAdapter : Adapter<PaymentProcessor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentProcessor {
    // The !! makes a null string throw NullPointerException before the lookup.
    val rawValue = reader.nextString()!!
    return PaymentProcessor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentProcessor,
  ) {
    writer.value(value.rawValue)
  }
}
