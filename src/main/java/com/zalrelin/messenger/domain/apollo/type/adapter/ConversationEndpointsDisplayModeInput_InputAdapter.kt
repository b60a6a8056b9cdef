/*
 * Writes ConversationEndpointsDisplayModeInput as an object with one required field, value, whose
 * enum ConversationEndpointsDisplayMode_ResponseAdapter writes as a string; reading the type back
 * throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ConversationEndpointsDisplayModeInput

object ConversationEndpointsDisplayModeInput_InputAdapter : Adapter<ConversationEndpointsDisplayModeInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEndpointsDisplayModeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEndpointsDisplayModeInput) {
    // There is no Optional branch, so this name and value are written on every call.
    writer.name("value")
    ConversationEndpointsDisplayMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
