/*
 * Writes a VerifyPhoneNumberForPhoneNumberUpdateInput into GraphQL variables. callWithCode is
 * written only when Present, then passwordVerificationToken and phoneNumber are written on every
 * call. Input types are never parsed, so fromJson throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyPhoneNumberForPhoneNumberUpdateInput_InputAdapter : Adapter<VerifyPhoneNumberForPhoneNumberUpdateInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberForPhoneNumberUpdateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPhoneNumberForPhoneNumberUpdateInput,
  ) {
    // Absent omits the key, Present(false) writes false and Present(null) writes null.
    if (value.callWithCode is Optional.Present) {
      writer.name("callWithCode")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.callWithCode)
    }

    writer.name("passwordVerificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.passwordVerificationToken)

    // phoneNumber is written as given, with no formatting or validation in this adapter.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
