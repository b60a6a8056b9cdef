/*
 * Writes the mutation's single input variable and delegates the object's fields to the input type
 * adapter; reading variables is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VoiceCallQualityStatsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.VoiceCallQualityStatsInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoiceCallQualityStatsMutation_VariablesAdapter : Adapter<VoiceCallQualityStatsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityStatsMutation {
    // This adapter only serializes variables, so parsing always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoiceCallQualityStatsMutation) {
    writer.name("input")
    // obj() wraps the input adapter so its fields are enclosed in a nested JSON object under the
    // input key.
    VoiceCallQualityStatsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
