/*
 * Converts SpruceSubscription fragment data to and from JSON with the same select-and-collect
 * pattern. fromJson matches each key against RESPONSE_NAMES, stores the value in a local, and
 * stops when selectName returns no listed index. toJson writes all five fields in list order. Only
 * billingEmail uses a non-null adapter; the rest go through nullable adapters, and plan wraps
 * Plan_ResponseAdapter with nullable(). The reader or writer must already be inside the
 * subscription object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.Plan
import com.zalrelin.messenger.domain.apollo.type.adapter.Plan_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SpruceSubscriptionImpl_ResponseAdapter {
  object SpruceSubscription :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription> {
    /**
     * The index of a name in this list picks its when branch in fromJson, so the two must change
     * together.
     */
    val RESPONSE_NAMES: List<String> = listOf("billingEmail", "paymentInformationDescription",
        "plan", "planDisplayName", "seatCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription {
      var billingEmail: String? = null
      var paymentInformationDescription: String? = null
      var plan: Plan? = null
      var planDisplayName: String? = null
      var seatCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> billingEmail = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> paymentInformationDescription =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Plan instead of passing it on to
          // Plan_ResponseAdapter.
          2 -> plan = Plan_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> planDisplayName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> seatCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only billingEmail is asserted with !!, so an absent billingEmail key throws
      // NullPointerException, whereas absent optional keys simply leave their fields null.
      return com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription(
          billingEmail = billingEmail!!,
          paymentInformationDescription = paymentInformationDescription,
          plan = plan,
          planDisplayName = planDisplayName,
          seatCount = seatCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription) {
      writer.name("billingEmail")
      StringAdapter.toJson(writer, customScalarAdapters, value.billingEmail)

      writer.name("paymentInformationDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.paymentInformationDescription)

      writer.name("plan")
      // Null optionals are written as explicit JSON nulls, so every key appears in the output even
      // when its value is null.
      Plan_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.plan)

      writer.name("planDisplayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planDisplayName)

      writer.name("seatCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seatCount)
    }
  }
}
