package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import y8.f_2
import y8.g_2

/**
 * Both fields are required, so this adapter has no Optional checks and always writes exactly two
 * keys.
 */
@Suppress("DEPRECATION")
public object VerifyEmailForEmailUpdateInput_InputAdapter : Adapter<VerifyEmailForEmailUpdateInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): VerifyEmailForEmailUpdateInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForEmailUpdateInput,
  ) {
    writer.B("email")
    Adapters.a.toJson(writer, customScalarAdapters, value.email)

    // The token is passed through as given, alongside the new email.
    writer.B("passwordVerificationToken")
    Adapters.a.toJson(writer, customScalarAdapters, value.passwordVerificationToken)
  }
}
