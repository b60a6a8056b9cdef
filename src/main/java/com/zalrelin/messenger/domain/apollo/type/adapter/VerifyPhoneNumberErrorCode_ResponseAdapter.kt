/*
 * Converts VerifyPhoneNumberErrorCode between the enum and its wire string. fromJson reads one
 * JSON string and passes it to safeValueOf, and toJson writes the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyPhoneNumberErrorCode_ResponseAdapter : Adapter<VerifyPhoneNumberErrorCode> {
  /**
   * A null string from the reader fails at the !! before safeValueOf is reached.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberErrorCode = VerifyPhoneNumberErrorCode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPhoneNumberErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
