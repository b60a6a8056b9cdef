package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

/**
 * Converts phone verification error codes to and from raw strings.
 */
@Suppress("DEPRECATION")
public object VerifyPhoneNumberErrorCode_ResponseAdapter : Adapter<VerifyPhoneNumberErrorCode> {
  /**
   * Throws on a null string via !!. How an unknown string maps is left to safeValueOf.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberErrorCode = VerifyPhoneNumberErrorCode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPhoneNumberErrorCode,
  ) {
    // Writes rawValue, matching what fromJson accepts.
    writer.value(value.rawValue)
  }
}
