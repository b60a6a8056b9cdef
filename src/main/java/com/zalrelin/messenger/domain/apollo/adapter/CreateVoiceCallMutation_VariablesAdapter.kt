/*
 * Serializes the variables of CreateVoiceCallMutation into the JSON sent with the request; reading
 * them back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateVoiceCallInput_InputAdapter

object CreateVoiceCallMutation_VariablesAdapter : Adapter<CreateVoiceCallMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation {
    // Variables only ever flow outward, so any attempt to parse them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation) {
    // The single variable goes under the name input, with obj() opening and closing its JSON
    // object around the input adapter.
    writer.name("input")
    CreateVoiceCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
