/*
 * Serializes the variables of AssociateAttributionMutation into a JSON object. Its single value,
 * input, is written under the "input" key as a nested object. Reading variables back is not
 * supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateAttributionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateAttributionInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateAttributionMutation_VariablesAdapter : Adapter<AssociateAttributionMutation> {
  /**
   * Variables are only ever written here, so any attempt to read them throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateAttributionMutation) {
    writer.name("input")
    AssociateAttributionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
