/*
 * Converts the ChannelType enum to and from its raw JSON string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ChannelType

object ChannelType_ResponseAdapter : Adapter<ChannelType> {

  /**
   * A JSON null makes !! throw, and any string is mapped through safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelType = ChannelType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ChannelType) {
    // Writes rawValue, the form fromJson reads.
    writer.value(value.rawValue)
  }
}
