/*
 * Serializes a VerifyPhoneNumberInput into the fields of a JSON object for a GraphQL request, and
 * refuses to read one back. toJson writes keys in alphabetical order. The required phoneNumber is
 * always written, and every other field is written only when it holds Optional.Present. The
 * enclosing beginObject and endObject are not written here, so the caller must already have opened
 * the object, as the obj() wrapper used with the other input adapters in this package does.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput

object VerifyPhoneNumberInput_InputAdapter : Adapter<VerifyPhoneNumberInput> {

  /**
   * Input objects only go from client to server, so reaching this reader is treated as misuse and
   * fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyPhoneNumberInput) {
    // Optional fields are only written when present
    if (value.accountCreationIntent is Optional.Present) {
      writer.name("accountCreationIntent")
      // present() unwraps the Optional and nullable() lets a null through, so
      // Optional.Present(null) writes the key with a JSON null, while Optional.Absent writes no
      // key at all.
      AccountCreationIntent_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.accountCreationIntent as Optional.Present)
    }
    if (value.accountInviteClientID is Optional.Present) {
      writer.name("accountInviteClientID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accountInviteClientID as Optional.Present)
    }
    if (value.callWithCode is Optional.Present) {
      writer.name("callWithCode")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.callWithCode as Optional.Present)
    }
    if (value.checkIfAccountExists is Optional.Present) {
      writer.name("checkIfAccountExists")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.checkIfAccountExists as Optional.Present)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId as Optional.Present)
    }
    // phoneNumber is a plain String with no Optional check, so an input with every optional field
    // Absent still produces one "phoneNumber" entry.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid as Optional.Present)
    }
  }
}
