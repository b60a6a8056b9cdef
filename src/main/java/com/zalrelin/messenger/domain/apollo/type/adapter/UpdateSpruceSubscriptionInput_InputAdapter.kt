/*
 * Serializes UpdateSpruceSubscriptionInput for a GraphQL variable, where organizationID is the
 * only field that is always written. Every other field is an Optional. An Absent value is left out
 * of the JSON entirely, while a Present value is written through present(), which unwraps it. A
 * Present(null) value therefore reaches the nullable adapter and comes out as an explicit JSON
 * null. Parsing is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput

object UpdateSpruceSubscriptionInput_InputAdapter : Adapter<UpdateSpruceSubscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSpruceSubscriptionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSpruceSubscriptionInput,
  ) {
    // Checking Present first keeps Absent fields from appearing at all. Omitting a key is
    // different from sending null, which the nullable inner adapter would write for Present(null).
    if (value.billingEmail is Optional.Present) {
      writer.name("billingEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.billingEmail)
    }
    // Required, so it is written unconditionally between the optional fields, which keeps the keys
    // in alphabetical order.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.paymentMethodToken is Optional.Present) {
      writer.name("paymentMethodToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.paymentMethodToken)
    }
    if (value.paymentMethodType is Optional.Present) {
      writer.name("paymentMethodType")
      // The enum adapter writes the raw string of the value, and nullable() lets Present(null)
      // become a JSON null.
      PaymentMethodType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.paymentMethodType)
    }
    if (value.paymentProcessor is Optional.Present) {
      writer.name("paymentProcessor")
      PaymentProcessor_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.paymentProcessor)
    }
    // Plan is written the same way: absent means no key, Present(null) means an explicit null, and
    // anything else is the plan's raw string.
    if (value.plan is Optional.Present) {
      writer.name("plan")
      Plan_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.plan)
    }
    if (value.promoCode is Optional.Present) {
      writer.name("promoCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.promoCode)
    }
    if (value.upgradeContext is Optional.Present) {
      writer.name("upgradeContext")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.upgradeContext)
    }
  }
}
