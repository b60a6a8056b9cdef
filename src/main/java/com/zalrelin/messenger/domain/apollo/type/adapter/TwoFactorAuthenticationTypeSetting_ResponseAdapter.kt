/*
 * Reads and writes TwoFactorAuthenticationTypeSetting as a single JSON string. Decoding passes the
 * read text to safeValueOf, and encoding writes rawValue, so both directions rely on the same raw
 * text.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationTypeSetting
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TwoFactorAuthenticationTypeSetting_ResponseAdapter : Adapter<TwoFactorAuthenticationTypeSetting> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TwoFactorAuthenticationTypeSetting {
    // The value is asserted non-null, so a missing string ends decoding with a
    // NullPointerException rather than passing null on.
    val rawValue = reader.nextString()!!
    return TwoFactorAuthenticationTypeSetting.safeValueOf(rawValue)
  }

  /**
   * Writes a bare string value; the caller must already have written the field name.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TwoFactorAuthenticationTypeSetting,
  ) {
    writer.value(value.rawValue)
  }
}
