/*
 * Converts the CheckVerificationCodeErrorCode enum to and from its raw JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeErrorCode

object CheckVerificationCodeErrorCode_ResponseAdapter : Adapter<CheckVerificationCodeErrorCode> {

  /**
   * !! throws a NullPointerException on a JSON null, and any string is passed to safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckVerificationCodeErrorCode = CheckVerificationCodeErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CheckVerificationCodeErrorCode) {
    // Writes rawValue, the same string form fromJson accepts.
    writer.value(value.rawValue)
  }
}
