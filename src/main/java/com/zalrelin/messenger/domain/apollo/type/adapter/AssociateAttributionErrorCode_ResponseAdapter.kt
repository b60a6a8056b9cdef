/*
 * Decodes AssociateAttributionErrorCode from the string the server sends and encodes it back as
 * its rawValue string, so both directions use the same text.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateAttributionErrorCode_ResponseAdapter : Adapter<AssociateAttributionErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionErrorCode {
    // The !! requires a non-null string; a JSON null ends in NullPointerException before
    // safeValueOf runs.
    val rawValue = reader.nextString()!!
    return AssociateAttributionErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateAttributionErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
