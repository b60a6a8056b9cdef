/*
 * Serializes a VerifyPasswordInput. password and reason are required and are written on every
 * call, while callWithCode and updatingToTwoFactorAuthType appear only when Present. The two
 * enum-typed fields are handed to VerifyPasswordReason_ResponseAdapter and
 * TwoFactorAuthType_ResponseAdapter. Reading throws because the type is write-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyPasswordInput_InputAdapter : Adapter<VerifyPasswordInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPasswordInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPasswordInput,
  ) {
    if (value.callWithCode is Optional.Present) {
      writer.name("callWithCode")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.callWithCode)
    }

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    writer.name("reason")
    // reason is non-optional, so its enum adapter is used directly, without nullable() or
    // present(), and it writes the constant's rawValue.
    VerifyPasswordReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)

    if (value.updatingToTwoFactorAuthType is Optional.Present) {
      writer.name("updatingToTwoFactorAuthType")
      // Present(null) writes null, and any other Present value is passed to the TwoFactorAuthType
      // adapter.
      TwoFactorAuthType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.updatingToTwoFactorAuthType)
    }
  }
}
