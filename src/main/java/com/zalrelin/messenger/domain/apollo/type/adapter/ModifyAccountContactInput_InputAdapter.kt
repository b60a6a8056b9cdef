package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import y8.f_2
import y8.g_2

/**
 * Serializes only; fromJson always throws because inputs never arrive in responses.
 */
object ModifyAccountContactInput_InputAdapter : Adapter<ModifyAccountContactInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ModifyAccountContactInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyAccountContactInput,
  ) {
    // Every field is optional: an absent value omits the key, while a present null is still
    // written as null.
    if (value.email is Optional.Present) {
      writer.B("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.passwordVerificationToken is Optional.Present) {
      writer.B("passwordVerificationToken")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.passwordVerificationToken)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.B("phoneNumber")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.removePhoneNumber is Optional.Present) {
      writer.B("removePhoneNumber")
      // Unlike the string fields, removePhoneNumber goes through the boolean adapter wrapped as
      // Optional.
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.removePhoneNumber)
    }
    if (value.twoFactorVerificationToken is Optional.Present) {
      writer.B("twoFactorVerificationToken")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.twoFactorVerificationToken)
    }
  }
}
