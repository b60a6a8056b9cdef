/*
 * Serializes a VerifyEmailForAccountCreationInput for a GraphQL request. Its two optional fields
 * are written only when Present, and email is written on every call. The intent value is handed to
 * AccountCreationIntent_ResponseAdapter for writing. Reading is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyEmailForAccountCreationInput_InputAdapter : Adapter<VerifyEmailForAccountCreationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailForAccountCreationInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailForAccountCreationInput,
  ) {
    if (value.accountCreationIntent is Optional.Present) {
      writer.name("accountCreationIntent")
      // nullable() lets Present(null) write JSON null without calling
      // AccountCreationIntent_ResponseAdapter, and a non-null value is passed through to that
      // adapter.
      AccountCreationIntent_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accountCreationIntent)
    }

    if (value.accountInviteClientID is Optional.Present) {
      writer.name("accountInviteClientID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountInviteClientID)
    }

    // email is required, so it is written without any guard.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
