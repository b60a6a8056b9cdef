/*
 * Writes a CreateSpruceSubscriptionInput as the fields of a GraphQL input object, and rejects
 * reading as the other input adapters here do. Seven fields are required and written
 * unconditionally, three of them through enum response adapters. promoCode is the only Optional
 * field and is written only when Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput

object CreateSpruceSubscriptionInput_InputAdapter : Adapter<CreateSpruceSubscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSpruceSubscriptionInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSpruceSubscriptionInput) {
    writer.name("billingEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.billingEmail)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("paymentMethodToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodToken)
    writer.name("paymentMethodType")
    // These three use the response adapters without nullable(), so each of these values is
    // required to be non-null.
    PaymentMethodType_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethodType)
    writer.name("paymentProcessor")
    PaymentProcessor_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentProcessor)
    writer.name("plan")
    Plan_ResponseAdapter.toJson(writer, customScalarAdapters, value.plan)
    // Absent leaves out the promoCode key, while Present(null) writes promoCode with a JSON null.
    if (value.promoCode is Optional.Present) {
      writer.name("promoCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.promoCode)
    }
    writer.name("zipCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
  }
}
