/*
 * Translates PortInContactsRequestType to and from JSON strings. fromJson reads one string token
 * and resolves it with safeValueOf. toJson writes the enum's rawValue, which keeps the two
 * directions consistent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PortInContactsRequestType_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType {
    // A null token makes the !! throw NullPointerException instead of returning a value.
    return com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType,
  ) {
    writer.value(value.rawValue)
  }
}
