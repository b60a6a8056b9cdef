/*
 * Serializes the variables of AssociateThreadsWithEntityMutation as a JSON object with one member,
 * "input". Its value is encoded by AssociateThreadsWithEntityInput_InputAdapter through obj(),
 * which wraps that adapter in its own begin and end of object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateThreadsWithEntityInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateThreadsWithEntityMutation_VariablesAdapter : Adapter<AssociateThreadsWithEntityMutation> {
  /**
   * Reading these variables from JSON is never supported, so the call always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateThreadsWithEntityMutation) {
    writer.name("input")
    AssociateThreadsWithEntityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
