/*
 * Writes a ModifyAccountContactInput as a GraphQL input object, and reading is unsupported. Every
 * field is Optional, so toJson checks each one in turn. It writes only the fields that are
 * Present, which produces an empty object when all of them are Absent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyAccountContactInput_InputAdapter : Adapter<ModifyAccountContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyAccountContactInput {
    // Any attempt to read this input type throws an IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyAccountContactInput,
  ) {
    // Present(null) still writes the key with a JSON null, which differs from an Absent field,
    // whose key is left out.
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.passwordVerificationToken is Optional.Present) {
      writer.name("passwordVerificationToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.passwordVerificationToken)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    // removePhoneNumber is the only boolean field; like the strings, it is skipped when Absent and
    // written as null for Present(null).
    if (value.removePhoneNumber is Optional.Present) {
      writer.name("removePhoneNumber")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.removePhoneNumber)
    }
    if (value.twoFactorVerificationToken is Optional.Present) {
      writer.name("twoFactorVerificationToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.twoFactorVerificationToken)
    }
  }
}
