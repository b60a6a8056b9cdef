/*
 * Maps SignalStrength enum values to and from JSON strings, decoding with safeValueOf and encoding
 * with rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SignalStrength

object SignalStrength_ResponseAdapter : Adapter<SignalStrength> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignalStrength {
    // A JSON null makes the !! throw NullPointerException before any enum lookup happens.
    return SignalStrength.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignalStrength) {
    writer.value(value.rawValue)
  }
}
