/*
 * Writes the variables of UpdateThreadMutation as JSON. input is always written, while
 * includeMembers is written only when it is set or when the adapter context asks for default
 * booleans. Reading variables is not supported, and fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadInput_InputAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// This file was automatically generated.
// Do not modify manually.
public object UpdateThreadMutation_VariablesAdapter : Adapter<UpdateThreadMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateThreadMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadMutation,
  ) {
    writer.name("input")
    UpdateThreadInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)

    // A Present value goes through present(), so an explicitly set null is written as JSON null.
    // An Absent value is left out, unless serializeVariablesWithDefaultBooleanValues is on; then
    // Absent produces "includeMembers": false.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present()
      .toJson(writer, customScalarAdapters, value.includeMembers as Optional.Present)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
