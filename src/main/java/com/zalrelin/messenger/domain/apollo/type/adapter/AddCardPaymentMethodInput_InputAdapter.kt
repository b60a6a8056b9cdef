/*
 * Serializes AddCardPaymentMethodInput into the fields of a JSON object that is already open, in
 * the order clientMutationId, entityID, paymentProcessor, token; parsing is rejected. The required
 * fields are always written, while the optional one is written only when it is Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.AddCardPaymentMethodInput

object AddCardPaymentMethodInput_InputAdapter : Adapter<AddCardPaymentMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCardPaymentMethodInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddCardPaymentMethodInput,
  ) {
    // An Absent clientMutationId is left out entirely; Present(null) writes "clientMutationId":
    // null, and Present("abc") writes "clientMutationId": "abc".
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    writer.name("paymentProcessor")
    // The payment processor enum is written as its raw string through its response adapter.
    PaymentProcessor_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentProcessor)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
