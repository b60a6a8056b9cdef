/*
 * Maps InviteType to and from its plain JSON string form. fromJson looks the string up with
 * safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InviteType_ResponseAdapter : Adapter<InviteType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteType {
    // A null from nextString fails the !! with NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return InviteType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InviteType,
  ) {
    writer.value(value.rawValue)
  }
}
