/*
 * Serializes the rate-resource mutation's variables as a single "input" entry, whose value is
 * written by the input adapter wrapped in obj(). Reading variables back is not supported: fromJson
 * always throws IllegalStateException, so this adapter only works in the outgoing direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RateResourceMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.RateResourceInput_InputAdapter

object RateResourceMutation_VariablesAdapter : Adapter<RateResourceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateResourceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateResourceMutation) {
    writer.name("input")
    RateResourceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
