/*
 * Writes a CancelSpruceSubscriptionInput as JSON object members: a required organization ID plus
 * two optional fields, one a nullable string and one an enum. Optional fields are emitted only
 * when Present, and reading always throws.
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
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput

object CancelSpruceSubscriptionInput_InputAdapter : Adapter<CancelSpruceSubscriptionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSpruceSubscriptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelSpruceSubscriptionInput) {
    // NullableStringAdapter already handles null, so optional() alone is enough. Absent omits the
    // key, and Present(null) writes "cancellationReason": null.
    if (value.cancellationReason is Optional.Present) {
      writer.name("cancellationReason")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.cancellationReason)
    }
    // This key is always written, and it falls between the two optional keys.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.phoneFaxNumbersDecision is Optional.Present) {
      writer.name("phoneFaxNumbersDecision")
      // The enum adapter writes the value's raw string. nullable makes Present(null) write null
      // instead of passing null to the enum adapter.
      PhoneFaxNumbersDecisionDuringCancellation_ResponseAdapter.nullable().optional().toJson(writer,
          customScalarAdapters, value.phoneFaxNumbersDecision)
    }
  }
}
