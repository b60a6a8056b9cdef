package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallErrorCode

import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object AcceptInterimCallErrorCode_ResponseAdapter : b_2<AcceptInterimCallErrorCode> {
  override fun fromJson(reader: f_2, customScalarAdapters: z_2):
      AcceptInterimCallErrorCode {
    val rawValue = reader.nextString()
    // The non-null assertion throws if the reader returns null; an unrecognised string still maps
    // to UNKNOWN__.
    return AcceptInterimCallErrorCode.safeValueOf(rawValue!!)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: z_2,
    value: AcceptInterimCallErrorCode,
  ) {
    // Writes rawValue, so UNKNOWN__ is written out as the literal "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
