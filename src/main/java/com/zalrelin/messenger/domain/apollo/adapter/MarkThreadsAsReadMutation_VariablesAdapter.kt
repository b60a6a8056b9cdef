/*
 * Writes the single required variable of MarkThreadsAsReadMutation as a member named input,
 * delegating the object body to MarkThreadsAsReadInput_InputAdapter through obj(), which opens and
 * closes that object. No includeMembers variable exists here, so nothing else is written. fromJson
 * is not supported and throws IllegalStateException on every call.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.MarkThreadsAsReadInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MarkThreadsAsReadMutation_VariablesAdapter : Adapter<MarkThreadsAsReadMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkThreadsAsReadMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarkThreadsAsReadMutation,
  ) {
    writer.name("input")
    MarkThreadsAsReadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
