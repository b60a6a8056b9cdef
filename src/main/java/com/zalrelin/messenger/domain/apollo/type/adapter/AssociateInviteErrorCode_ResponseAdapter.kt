/*
 * Translates AssociateInviteErrorCode between its enum constant and the raw string used in GraphQL
 * JSON, using safeValueOf when reading and rawValue when writing.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateInviteErrorCode_ResponseAdapter : Adapter<AssociateInviteErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateInviteErrorCode {
    // Null is not accepted: if nextString returns null, the !! throws NullPointerException.
    val rawValue = reader.nextString()!!
    return AssociateInviteErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateInviteErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
