/*
 * Serializes DeleteAccountInput into request JSON, and reading it back always throws. The required
 * passwordVerificationToken is written on every call. Each optional field is written only when it
 * is Optional.Present: an Absent value leaves its key out entirely, while Present(null) sends an
 * explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAccountInput_InputAdapter : Adapter<DeleteAccountInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAccountInput,
  ) {
    writer.name("passwordVerificationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.passwordVerificationToken)
    // Example: Absent omits the key, Present(null) writes null, and Present(listOf("a", null))
    // writes ["a", null], because both the list and each of its elements may be null.
    if (value.transferOwnershipToEntityIDs is Optional.Present) {
      writer.name("transferOwnershipToEntityIDs")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.transferOwnershipToEntityIDs
          )
    }
    // The same rule applies here: only a Present token, even a null one, produces the
    // twoFactorVerificationToken key.
    if (value.twoFactorVerificationToken is Optional.Present) {
      writer.name("twoFactorVerificationToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.twoFactorVerificationToken
          )
    }
  }
}
