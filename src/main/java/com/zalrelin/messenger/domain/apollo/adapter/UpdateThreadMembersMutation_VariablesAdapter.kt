/*
 * Writes the variables of the thread-members update mutation as JSON: one required input object,
 * serialized by the UpdateThreadInput input adapter inside obj() so it becomes a nested JSON
 * object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateThreadInput_InputAdapter

/**
 * @see [UpdateThreadMembersMutation]
 */
object UpdateThreadMembersMutation_VariablesAdapter : Adapter<UpdateThreadMembersMutation> {
  /**
   * Reading variables is not supported; any call throws IllegalStateException through error().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateThreadMembersMutation = error("Input type used in output position")

  override
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateThreadMembersMutation) {
    // input has no Optional wrapper, so it is written on every call, unlike includeMembers in the
    // assignments variables adapter.
    writer.name("input")
    UpdateThreadInput_InputAdapter.obj().toJson(writer, customScalarAdapters,value.input)
  }
}
