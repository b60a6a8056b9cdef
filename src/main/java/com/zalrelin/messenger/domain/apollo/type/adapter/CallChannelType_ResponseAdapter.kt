/*
 * Reads and writes CallChannelType as a bare JSON string: fromJson hands the read string to
 * CallChannelType.safeValueOf, and toJson writes rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallChannelType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallChannelType_ResponseAdapter : Adapter<CallChannelType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallChannelType {
    val rawValue = reader.nextString()!!
    return CallChannelType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallChannelType) {
    // Writes a string value, not an object, so any enclosing field name must already have been
    // written by the caller.
    writer.value(value.rawValue)
  }
}
