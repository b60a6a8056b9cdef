/*
 * Converts DisallowDirectCallTransferReason between its JSON string form and the Kotlin type.
 * fromJson maps the token through safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DisallowDirectCallTransferReason
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisallowDirectCallTransferReason_ResponseAdapter :
    Adapter<DisallowDirectCallTransferReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisallowDirectCallTransferReason {
    // The !! means a JSON null in this position throws NullPointerException instead of producing a
    // reason.
    val rawValue = reader.nextString()!!
    return DisallowDirectCallTransferReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisallowDirectCallTransferReason
  ) {
    writer.value(`value`.rawValue)
  }
}
