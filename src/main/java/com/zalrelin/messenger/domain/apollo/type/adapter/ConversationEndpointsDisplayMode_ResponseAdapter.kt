/*
 * Converts ConversationEndpointsDisplayMode between the enum and a JSON string, and is also used
 * by ConversationEndpointsDisplayModeInput_InputAdapter to write that input's value field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ConversationEndpointsDisplayMode

object ConversationEndpointsDisplayMode_ResponseAdapter : Adapter<ConversationEndpointsDisplayMode> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEndpointsDisplayMode {
    // Reading expects a string token; a JSON null fails at the !! with a NullPointerException
    // before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return ConversationEndpointsDisplayMode.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEndpointsDisplayMode) {
    writer.value(value.rawValue)
  }
}
