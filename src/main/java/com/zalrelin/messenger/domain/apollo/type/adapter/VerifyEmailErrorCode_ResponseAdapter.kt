/*
 * Converts the VerifyEmailErrorCode enum to and from its GraphQL string form. Reading takes the
 * next JSON string and resolves it with safeValueOf, and writing emits the constant's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyEmailErrorCode_ResponseAdapter : Adapter<VerifyEmailErrorCode> {
  /**
   * The !! makes a null result from nextString() throw instead of reaching safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailErrorCode = VerifyEmailErrorCode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
