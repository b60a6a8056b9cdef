/*
 * Maps AccountCreationIntent to and from a bare JSON string: reading resolves the string through
 * safeValueOf, writing emits rawValue, so a round trip depends on those two agreeing.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent

object AccountCreationIntent_ResponseAdapter : Adapter<AccountCreationIntent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountCreationIntent {
    // The !! turns a null string into a NullPointerException.
    val rawValue = reader.nextString()!!
    return AccountCreationIntent.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountCreationIntent,
  ) {
    writer.value(value.rawValue)
  }
}
