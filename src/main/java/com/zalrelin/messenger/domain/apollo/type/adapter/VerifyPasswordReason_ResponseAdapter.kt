/*
 * Maps VerifyPasswordReason to and from its GraphQL string. fromJson reads one string and resolves
 * it through safeValueOf, and toJson writes rawValue. VerifyPasswordInput_InputAdapter uses the
 * writing side for its reason field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object VerifyPasswordReason_ResponseAdapter : Adapter<VerifyPasswordReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPasswordReason = VerifyPasswordReason.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyPasswordReason,
  ) {
    writer.value(value.rawValue)
  }
}
