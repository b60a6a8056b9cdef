/*
 * Writes the variables of the thread-assignments update mutation as JSON and refuses to read them
 * back. The input object is always written; includeMembers is written when the caller set it,
 * written as false when the adapter context asks for default booleans, and otherwise omitted.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadAssignmentsInput_InputAdapter

/**
 * @see [UpdateThreadAssignmentsMutation]
 */
object UpdateThreadAssignmentsMutation_VariablesAdapter :
    Adapter<UpdateThreadAssignmentsMutation> {
  /**
   * Variables only flow out to the request, so reading them throws IllegalStateException through
   * error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadAssignmentsMutation = error("Input type used in output position")

  override
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadAssignmentsMutation) {
    writer.name("input")
    UpdateThreadAssignmentsInput_InputAdapter.obj().toJson(writer, customScalarAdapters,value.input)
    // Optional.Present marks a value the caller set, which may itself be null;
    // NullableBooleanAdapter.present() unwraps it and writes true, false or null.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent variable: write its default value when the context asks for defaults
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
