/*
 * Serializes DeleteOrganizationInput into request JSON, and reading throws. The two required
 * strings, id and passwordVerificationToken, are always written. cancellationReason and
 * twoFactorVerificationToken appear only when they are Optional.Present. Keys come out in
 * statement order: cancellationReason if present, then id, passwordVerificationToken, and
 * twoFactorVerificationToken if present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteOrganizationInput_InputAdapter : Adapter<DeleteOrganizationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOrganizationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteOrganizationInput,
  ) {
    // Absent leaves the key out, Present(null) writes "cancellationReason": null, and Present("x")
    // writes "cancellationReason": "x". present() unwraps the Optional before
    // NullableStringAdapter writes either the string or null.
    if (value.cancellationReason is Optional.Present) {
      writer.name("cancellationReason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cancellationReason
          )
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("passwordVerificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.passwordVerificationToken)
    // This field follows the same rule as cancellationReason: a missing token is sent as an
    // explicit null only when the caller wraps null in Present.
    if (value.twoFactorVerificationToken is Optional.Present) {
      writer.name("twoFactorVerificationToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.twoFactorVerificationToken
          )
    }
  }
}
