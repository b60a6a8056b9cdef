/*
 * Writes the variables of UpdateThreadParticipantsMutation as JSON: the input object always, and
 * includeMembers only when it is set or when the adapter context requests default boolean values.
 * The adapter only serializes variables, so fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadParticipantsInput_InputAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// This file was automatically generated.
// Do not modify manually.
public object UpdateThreadParticipantsMutation_VariablesAdapter :
    Adapter<UpdateThreadParticipantsMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadParticipantsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadParticipantsMutation,
  ) {
    writer.name("input")
    UpdateThreadParticipantsInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.input)

    // A Present includeMembers is unwrapped by present(), so a set null is written as JSON null.
    // An Absent value is left out, unless serializeVariablesWithDefaultBooleanValues is on; then
    // it is written as false, so Absent gives "includeMembers": false.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
