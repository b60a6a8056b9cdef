/*
 * Writes the variables of MarkThreadsAsReadOnlyMutation: the required input object through
 * MarkThreadsAsReadOnlyInput_InputAdapter, then includeMembers. includeMembers appears only when
 * it is set, or when the adapter context asks for default booleans to be written. The caller owns
 * the enclosing JSON object. fromJson throws IllegalStateException on every call, since these
 * variables are only sent.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.MarkThreadsAsReadOnlyInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MarkThreadsAsReadOnlyMutation_VariablesAdapter : Adapter<MarkThreadsAsReadOnlyMutation>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkThreadsAsReadOnlyMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarkThreadsAsReadOnlyMutation,
  ) {
    writer.name("input")
    MarkThreadsAsReadOnlyInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
    // Example: Optional.Present(true) writes true and Optional.Present(null) writes null.
    // Optional.Absent writes false when the context flag is on and omits the key when it is off.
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
