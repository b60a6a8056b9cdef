/*
 * Converts the PresenceStatus enum to and from its string form. Reading hands the next string
 * token to safeValueOf, and writing emits rawValue, so a value survives a round trip as long as
 * safeValueOf resolves its rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PresenceStatus_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PresenceStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PresenceStatus {
    // The !! means a JSON null token throws NullPointerException here.
    return com.zalrelin.messenger.domain.apollo.type.PresenceStatus.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PresenceStatus,
  ) {
    writer.value(value.rawValue)
  }
}
