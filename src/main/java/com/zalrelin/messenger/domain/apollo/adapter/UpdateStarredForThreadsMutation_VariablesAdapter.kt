/*
 * Writes the variables of UpdateStarredForThreadsMutation as JSON. It always emits input, and
 * emits includeMembers only when that value was set or when the adapter context asks for default
 * boolean values; reading variables is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateStarredForThreadsInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateStarredForThreadsMutation_VariablesAdapter :
    Adapter<UpdateStarredForThreadsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateStarredForThreadsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateStarredForThreadsMutation,
  ) {
    writer.name("input")
    UpdateStarredForThreadsInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
    // Optional.Present means the caller set includeMembers, possibly to null, which
    // NullableBooleanAdapter writes as JSON null. Otherwise, if
    // serializeVariablesWithDefaultBooleanValues is on, the key is written as false; if it is off,
    // the key is left out. For example, an Absent value with the flag off yields only the input
    // key.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
