/*
 * Maps TwoFactorAuthType between its enum form and the JSON string the server uses. fromJson reads
 * a string and resolves it with safeValueOf, and toJson writes the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TwoFactorAuthType_ResponseAdapter : Adapter<TwoFactorAuthType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TwoFactorAuthType {
    // A null token makes !! throw NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return TwoFactorAuthType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TwoFactorAuthType,
  ) {
    writer.value(value.rawValue)
  }
}
