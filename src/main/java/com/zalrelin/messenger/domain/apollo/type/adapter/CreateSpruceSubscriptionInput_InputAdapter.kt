package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput

/**
 * Write-only adapter for CreateSpruceSubscriptionInput. Every field is required except promoCode.
 */
object CreateSpruceSubscriptionInput_InputAdapter : Adapter<CreateSpruceSubscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSpruceSubscriptionInput {
    // Decoding an input type is never expected, so it throws.
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSpruceSubscriptionInput) {
    writer.B("billingEmail")
    d_2.a.toJson(writer, customScalarAdapters, value.billingEmail)
    writer.B("organizationID")
    d_2.a.toJson(writer, customScalarAdapters, value.organizationID)
    writer.B("paymentMethodToken")
    d_2.a.toJson(writer, customScalarAdapters, value.paymentMethodToken)
    writer.B("paymentMethodType")
    // Enum fields are written through their own adapters, which emit the raw string form.
    PaymentMethodType_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethodType)
    writer.B("paymentProcessor")
    PaymentProcessor_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentProcessor)
    writer.B("plan")
    Plan_ResponseAdapter.toJson(writer, customScalarAdapters, value.plan)
    // A promoCode that is not Present is left out of the request.
    if (value.promoCode is Optional.Present) {
      writer.B("promoCode")
      d_2.e(d_2.i).toJson(writer, customScalarAdapters, value.promoCode)
    }
    writer.B("zipCode")
    d_2.a.toJson(writer, customScalarAdapters, value.zipCode)
  }
}
