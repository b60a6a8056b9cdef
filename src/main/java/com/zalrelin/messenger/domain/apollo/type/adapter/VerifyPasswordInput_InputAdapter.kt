package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import y8.f_2
import y8.g_2

/**
 * Writes a password check. password and reason are always sent, while the other two fields are
 * sent only when Present.
 */
@Suppress("DEPRECATION")
public object VerifyPasswordInput_InputAdapter : Adapter<VerifyPasswordInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): VerifyPasswordInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPasswordInput,
  ) {
    if (value.callWithCode is Optional.Present) {
      writer.B("callWithCode")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.callWithCode)
    }

    writer.B("password")
    Adapters.a.toJson(writer, customScalarAdapters, value.password)

    // reason is a non-null enum, so it is written through its enum adapter directly, without a
    // nullable wrapper.
    writer.B("reason")
    VerifyPasswordReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)

    // Absent means no key at all. Present(null) writes an explicit null.
    if (value.updatingToTwoFactorAuthType is Optional.Present) {
      writer.B("updatingToTwoFactorAuthType")
      Adapters.e(Adapters.b(TwoFactorAuthType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.updatingToTwoFactorAuthType)
    }
  }
}
