/*
 * Writes the variables of MarkThreadsAsReadConversationDetailMutation as JSON members. The
 * required input object goes first, through MarkThreadsAsReadInput_InputAdapter, followed by the
 * optional includeMembers flag. The caller opens and closes the surrounding object, so toJson only
 * emits names and values. Reading variables back is refused: fromJson throws IllegalStateException
 * on every call.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.MarkThreadsAsReadInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MarkThreadsAsReadConversationDetailMutation_VariablesAdapter : Adapter<MarkThreadsAsReadConversationDetailMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkThreadsAsReadConversationDetailMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarkThreadsAsReadConversationDetailMutation,
  ) {
    writer.name("input")
    MarkThreadsAsReadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
    // Optional.Present writes the key even when it wraps null, which gives "includeMembers": null.
    // Absent with the context flag off writes no key at all, so the server falls back to its own
    // default.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent variable with a default value is written explicitly when the context asks for it
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
