/*
 * Reads and writes AccountType as a JSON string scalar with no surrounding object; fromJson
 * resolves the text through safeValueOf and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.AccountType

object AccountType_ResponseAdapter : Adapter<AccountType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountType {
    val rawValue = reader.nextString()!!
    return AccountType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountType,
  ) {
    // Writes only the value, so the caller must have named the field first.
    writer.value(value.rawValue)
  }
}
