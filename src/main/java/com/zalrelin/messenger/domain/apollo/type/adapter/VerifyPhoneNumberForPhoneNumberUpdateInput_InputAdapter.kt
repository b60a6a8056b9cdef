package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import y8.f_2
import y8.g_2

/**
 * Writes the phone update verification request. Only callWithCode may be omitted.
 */
@Suppress("DEPRECATION")
public object VerifyPhoneNumberForPhoneNumberUpdateInput_InputAdapter : Adapter<VerifyPhoneNumberForPhoneNumberUpdateInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberForPhoneNumberUpdateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPhoneNumberForPhoneNumberUpdateInput,
  ) {
    // Sent only when Present. Absent leaves the choice to the server.
    if (value.callWithCode is Optional.Present) {
      writer.B("callWithCode")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.callWithCode)
    }

    // The token and phone number are both required and always written, in alphabetical key order.
    writer.B("passwordVerificationToken")
    Adapters.a.toJson(writer, customScalarAdapters, value.passwordVerificationToken)

    writer.B("phoneNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
