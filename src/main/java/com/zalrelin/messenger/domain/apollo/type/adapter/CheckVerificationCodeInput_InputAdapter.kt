/*
 * Writes a CheckVerificationCodeInput as JSON object members for a request. The two required
 * strings, code and token, always appear, and four optional fields appear only when Present.
 * Reading always throws.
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
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput

object CheckVerificationCodeInput_InputAdapter : Adapter<CheckVerificationCodeInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckVerificationCodeInput {
    // Input types are never parsed, so any read attempt fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckVerificationCodeInput) {
    if (value.accountCreationIntent is Optional.Present) {
      writer.name("accountCreationIntent")
      // The enum goes through its response adapter, which writes its raw string, and nullable
      // covers Present(null).
      AccountCreationIntent_ResponseAdapter.nullable().optional().toJson(writer,
          customScalarAdapters, value.accountCreationIntent)
    }
    if (value.accountInviteClientID is Optional.Present) {
      writer.name("accountInviteClientID")
      // For Present("x") this writes "accountInviteClientID": "x", while Absent writes nothing for
      // the key.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.accountInviteClientID)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    // code and token are plain Strings, written on every call with StringAdapter, which takes a
    // non-null value.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    // uuid follows the same Absent and Present(null) rules as the other optional strings.
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
