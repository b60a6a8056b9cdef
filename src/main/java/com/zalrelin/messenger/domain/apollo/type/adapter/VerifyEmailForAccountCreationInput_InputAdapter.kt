package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import y8.f_2
import y8.g_2

/**
 * Writes the email verification request used during account creation.
 */
@Suppress("DEPRECATION")
public object VerifyEmailForAccountCreationInput_InputAdapter : Adapter<VerifyEmailForAccountCreationInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): VerifyEmailForAccountCreationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForAccountCreationInput,
  ) {
    // The intent enum is wrapped as a nullable enum and sent only when Present.
    if (value.accountCreationIntent is Optional.Present) {
      writer.B("accountCreationIntent")
      Adapters.e(Adapters.b(AccountCreationIntent_ResponseAdapter)).toJson(writer, customScalarAdapters, value.accountCreationIntent)
    }

    if (value.accountInviteClientID is Optional.Present) {
      writer.B("accountInviteClientID")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.accountInviteClientID)
    }

    // email is required and always written, even when both optional fields are Absent.
    writer.B("email")
    Adapters.a.toJson(writer, customScalarAdapters, value.email)
  }
}
